/*
 * Shows a cached AdMob native ad on VpnActivity. Each time this function object is invoked, it
 * waits 200 ms and checks the lifecycle. It then takes the native-position cache entry for
 * PositionCtrl.vIndex, puts its view into the ad container and attaches a show callback.
 */
package com.system.toerax.translator100.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.lastVNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowNativeAdAction(val activity: VpnActivity) : () -> Unit {
    override fun invoke() {
        // 延迟200ms后再显示广告，页面未处于RESUMED状态则不显示
        activity.lifecycleScope.launch {
            delay(200)
            // This relies on the ordering of Lifecycle.State, so STARTED or anything lower drops
            // this invocation without retrying.
            if (activity.lifecycle.currentState < Lifecycle.State.RESUMED) {
                return@launch
            }
            val position = AdPosition.native
            val cache = AdCache.getCache(position, PositionCtrl.vIndex)
            // A null entry or any cache type other than NativeAdmobAd fails this check and is
            // ignored.
            if (cache is NativeAdmobAd) {
                // 生成admob的原生广告view
                val view = cache.createView(activity, true, position)
                if (view != null) {
                    // Clearing the container first keeps at most one ad view in it across repeated
                    // invocations.
                    activity.binding.nativeAdContainer.removeAllViews()
                    activity.binding.nativeAdContainer.addView(view)
                }
                // The callback is assigned whether or not a view was built; when it runs, it sends
                // the native event.
                cache.showAction = {
                    AdLoadManager.send(native, null)
                    // 广告显示时间记录
                    lastVNativeAdShowTimes = System.currentTimeMillis()
                }
            }
        }
    }
}
