/*
 * Callback that asks AdLoadManager to load an inter ad, then stamps lastBackToIndexAdShowTimes
 * with the current time in epoch milliseconds.
 */
package com.system.toerax.translator100.ui

import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.lastBackToIndexAdShowTimes

object BackAdLoadAction : (() -> Unit) {
    override fun invoke() {
        AdLoadManager.send(inter, null)
        lastBackToIndexAdShowTimes = System.currentTimeMillis()
    }
}
