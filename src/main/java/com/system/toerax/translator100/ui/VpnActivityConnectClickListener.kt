/*
 * Handles the VPN screen's connect button. When connected, it switches the screen into a
 * disconnecting state, logs an event and, after a delay, broadcasts a stop request to the
 * shadowsocks service inside the app's own package. When not connected, it hands control to the
 * activity's requestPermission.
 */
package com.system.toerax.translator100.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.Core
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.vpn.VPNCore
import com.translateplus.world.language.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//Vpn界面点击连接或断开
@SuppressLint("SetTextI18n")
class VpnActivityConnectClickListener(private val activity: VpnActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (VPNCore.isConnected()) {
            // Stops the activity's pending click job before the disconnect flow takes over the
            // screen.
            activity.clickJob?.cancel()
            activity.animation = activity.getAnimation(3500)
            val vpnStatusImageView = activity.binding.vpnStatusImageView
            vpnStatusImageView.setImageResource(R.mipmap.icon_vpn_con)
            activity.binding.vpnStatusTextView.text = "Disconnecting…"
            activity.binding.vpnButtonText.text = "Disconnecting…"
            activity.binding.vpnStatusTextView.setTextColor(Color.parseColor("#B6C2D5"))
            activity.binding.connectedServerView.visibility = View.GONE
            activity.binding.connectingProgressView.visibility = View.VISIBLE
            // Disables the activity's controls while the disconnect is in progress.
            activity.setEnable(false)
            activity.binding.connectingProgressViewMark.visibility = View.VISIBLE
            FireBaseHelper.logEvent("c_disconnect", null)
            // The broadcast waits 3500 ms so it fires after the 3500 ms disconnect animation ends;
            // the job is kept in VPNCore.connectJob. Leaving the screen or the app cancels the
            // wait, and the broadcast is then sent at once.
            VPNCore.connectJob = activity.lifecycleScope.launch {
                // Only a throw from sending the broadcast reaches onFailure, because the inner
                // runCatching absorbs the delay's cancellation.
                runCatching {
                    runCatching { delay(3500) }
                    // Ask the shadowsocks service to stop
                    Core.app.sendBroadcast(
                        Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName)
                    )
                }.onFailure {
                    // On failure, the screen is reset to match the actual connection state, either
                    // connected or normal.
                    if (VPNCore.isConnected()) {
                        activity.changeToConnected()
                    } else {
                        activity.changeToNormal()
                    }
                }
            }

        } else {
            // Not connected, so the connect path goes through the activity's permission request.
            activity.requestPermission()
        }
    }

}
