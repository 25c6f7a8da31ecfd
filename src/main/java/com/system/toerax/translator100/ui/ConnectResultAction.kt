/*
 * Callback that opens VPNResultActivity with the isConnected flag as an extra, but only when a
 * result screen was requested and the app is in front.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import com.system.toerax.translator100.app.ActivityLifeCycleWatcher

class ConnectResultAction(
    private val needToResult: Boolean,
    private val vpnActivity: VpnActivity,
    private val isConnected: Boolean
) : (() -> Unit) {
    override fun invoke() {
        if (ActivityLifeCycleWatcher.isInFront() && needToResult) {
            val intent = Intent(vpnActivity, VPNResultActivity::class.java)
            intent.putExtra("isConnected", isConnected)
            vpnActivity.startActivity(intent)
        }
    }
}
