/*
 * After a 200 ms pause, does nothing if the activity is paused; otherwise it shows the cached
 * connect inter ad. The ad gets ConnectAdLoadAction and ConnectResultAction as its callbacks. If
 * no InterAd is cached, it opens VPNResultActivity directly, under the same in-front and
 * result-requested check that ConnectResultAction applies.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.app.ActivityLifeCycleWatcher
import kotlinx.coroutines.delay

class ShowConnectAdCoroutine(
    private val vpnActivity: VpnActivity,
    private val needToResult: Boolean,
    private val isConnected: Boolean
) {
    suspend fun run() {
        delay(200L)
        if (!vpnActivity.isPaused) {
            val ad = AdCache.getCache(AdPosition.inter, PositionCtrl.vConnect)
            // Any cache entry that is not an InterAd, including an empty one, goes to the direct
            // fallback.
            if (ad is InterAd) {
                ad.show(
                    vpnActivity,
                    ConnectAdLoadAction,
                    ConnectResultAction(needToResult, vpnActivity, isConnected)
                )
            } else {
                if (ActivityLifeCycleWatcher.isInFront() && needToResult) {
                    val intent = Intent(vpnActivity, VPNResultActivity::class.java)
                    intent.putExtra("isConnected", isConnected)
                    vpnActivity.startActivity(intent)
                }
            }
        }
    }
}
