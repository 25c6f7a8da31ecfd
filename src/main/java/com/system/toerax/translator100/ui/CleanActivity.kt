/*
 * Runs a one-shot cleaning screen that clears WebView cookies, resets the shared web page list to
 * the index link, and waits for an interstitial load request to report back, all within one
 * timeout. It then logs the elapsed seconds to analytics and shows a toast. Next it either shows a
 * cached interstitial or closes at once. Closing goes through the overridden finish(), which swaps
 * in a custom exit animation.
 */
package com.system.toerax.translator100.ui

import android.os.Bundle
import android.webkit.CookieManager

import androidx.lifecycle.lifecycleScope

import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.databinding.ActivityCleanBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.utils.showToast
import com.system.toerax.translator100.web.WebManagers
import com.translateplus.world.language.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.math.ceil

class CleanActivity : BaseActivity<ActivityCleanBinding>() {
    override fun getVB(): ActivityCleanBinding {
        return ActivityCleanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        lifecycleScope.launch {
            // The start time is taken before the timeout, so the elapsed value covers the whole
            // wait whether or not it timed out.
            val startTime = System.currentTimeMillis()
            // Waits at least 2.5s and for the interstitial ad to load, bounded by the timeout
            withTimeoutOrNull(15600) {
                launch { delay(2500) }
                CookieManager.getInstance().removeAllCookies {}
                // If the load callback arrives after the timeout has cancelled this child,
                // AdLoadedCallback sees an inactive continuation and does not resume it.
                launch {
                    suspendCancellableCoroutine {
                        AdLoadManager.send(
                            inter,
                            AdLoadedCallback(it)
                        )
                    }
                }

                // The web page list is cleared and refilled with only the index link, which also
                // becomes current; the listener is told only when one is set.
                val items = WebManagers.webPageLists
                items.clear()
                val webLinks = WebManagers.indexWebLinks
                items.add(webLinks)
                WebManagers.currentWebLinks = webLinks
                WebManagers.translateWebListener?.clean()
            }
            val endTime = System.currentTimeMillis()
            // Rounds up to whole seconds: 2,501 ms gives 2.501 and then 3.
            val sc = ceil((endTime - startTime).toDouble() / 1000).toInt()
            FireBaseHelper.logEvent("xian_ee", null)
            FireBaseHelper.firebaseAnalytics.logEvent(
                "dd_ee",
                Bundle().apply { putString("sca", sc.toString()) }
            )
            "FireBase".log(" dd_ee    sca = $sc ")
            "Clean Success".showToast()
            val ad = AdCache.getCache(AdPosition.inter, PositionCtrl.cleanInter)
            // With no cached InterAd the screen closes at once; otherwise the first callback
            // passed to show sends a new inter load request and the second finishes.
            if (ad is InterAd) {
                ad.show(
                    this@CleanActivity, {
                        AdLoadManager.send(inter, null)
                    }, {
                        finish()
                    }
                )
            } else {
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun onBackPressed() {}
}
