/*
 * Fills the web manager's native ad slot once it is invoked, which happens when the activity posts
 * it in onResume. It waits 200 ms on the activity's lifecycle scope and does nothing unless the
 * activity is still resumed. A cached NativeAdmobAd is turned into a view, and any other cache
 * result, including null, shows a placeholder image instead. The container is cleared before each
 * add, so repeated resumes replace the old view rather than stacking a new one.
 */
package com.system.toerax.translator100.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import android.view.ViewGroup
import android.widget.ImageView

import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.lastWebManagerNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import com.translateplus.world.language.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the cached native ad (or a placeholder image) in the web manager screen.
 */
class WebManagerNativeAdLauncher(private val activity: WebManagerActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // The coroutine is tied to the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed during this wait.
            delay(200)
            // RESUMED is the highest lifecycle state, so this holds only while the screen is in
            // the foreground; a pause during the delay skips the fill.
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                when (val ad = AdCache.getCache(
                    AdPosition.native,
                    PositionCtrl.tabNative
                )) {
                    is NativeAdmobAd -> {
                        // If createView returns null, the container keeps whatever it showed
                        // before, but showAction is still assigned below.
                        ad.createView(
                            activity,
                            true,
                            AdPosition.native
                        )?.let { adView ->
                            activity.binding.nativeAdContainer.apply {
                                removeAllViews()
                                addView(adView)
                            }
                        }
                        // Records the show time and sends a native request when the ad reports it
                        // was shown.
                        ad.showAction = {
                            lastWebManagerNativeAdShowTimes = System.currentTimeMillis()
                            AdLoadManager.send(native, null)
                        }
                    }

                    else -> activity.binding.nativeAdContainer.apply {
                        // The placeholder spans the full width and wraps its height, so the slot
                        // stays visible when no cached ad is available.
                        removeAllViews()
                        val adView = ImageView(activity)
                        adView.setImageResource(R.mipmap.ad_small)
                        adView.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        addView(adView)
                    }
                }
            }
        }
    }
}
