/*
 * Callback that closes the given VpnActivity, then logs a homepage_return event to Firebase.
 */
package com.system.toerax.translator100.ui

import com.system.toerax.translator100.firebase.FireBaseHelper

class BackAdFinishAction(private val vpnActivity: VpnActivity) : (() -> Unit) {
    override fun invoke() {
        vpnActivity.finish()
        FireBaseHelper.logEvent("homepage_return", null)
    }
}
