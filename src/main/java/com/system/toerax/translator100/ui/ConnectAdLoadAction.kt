/*
 * Callback that asks AdLoadManager to load an inter ad, passing no completion callback.
 */
package com.system.toerax.translator100.ui

import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.inter

object ConnectAdLoadAction : (() -> Unit) {
    override fun invoke() {
        AdLoadManager.send(inter, null)
    }
}
