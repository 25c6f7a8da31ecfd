/*
 * Loads ads into AdCache, one request at a time for each ad kind. send turns away a kind that
 * already has a cached ad or is over its limits. It otherwise joins a caller onto a running
 * request, or starts loadUnit at the first unit. loadUnit steps to the next unit on each load
 * failure and wires show and click callbacks that update the counters and call the bean's actions.
 * finish caches any loaded bean, frees the AdInfo for new requests and runs the stored callback
 * chain.
 */
package com.system.toerax.translator100.adCore

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.system.toerax.translator100.adCore.bean.AdBean
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.utils.log

object AdLoadManager {

    fun preload() {
        // Both kinds start at once, and each has its own request flag, so neither waits on the
        // other.
        send(inter)
        send(native)
    }

    // The callback runs when loading ends, and the loaded ad stays in AdCache.
    // One request at a time per AdInfo: a later caller waits for the running one through info.method
    fun send(info: AdInfo, callback: (() -> Unit)? = null) {
        val done: () -> Unit = { callback?.invoke() }
        // Nothing is loaded in this case, but the callback still runs at once.
        if (!AdCache.isEmpty(info.tag) || isLimited(info.tag)) return done()
        if (!info.isRequest.compareAndSet(false, true)) {
            val waiting = info.method
            // The new callback runs after all earlier ones, in the order the callers arrived.
            info.method = { waiting?.invoke(); done() }
            return
        }
        info.method = done
        loadUnit(info, 0)
    }

    // Tries the ad units in priority order until one loads
    private fun loadUnit(info: AdInfo, index: Int) {
        // Past the last unit, the request ends with no ad.
        val entity = info.list.getOrNull(index) ?: return finish(info, null)
        "load ${entity.id} priority ${entity.priority}".log(info.tag.name)
        val context = TransApplication.instance
        if (info.tag == AdPosition.inter) {
            InterstitialAd.load(context, entity.id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    val bean = InterAd(entity)
                    bean.mInterstitialAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            upDateShow(info.tag, entity)
                            bean.showAction?.invoke()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            bean.closeAction?.invoke()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            // A failed show ends the same way as a dismissal, so the caller's
                            // close action follows either way.
                            bean.closeAction?.invoke()
                        }

                        override fun onAdClicked() {
                            upDateClick(info.tag, entity)
                            // The same ad clicked twice blocks ads for 48 hours
                            if (++bean.clickTimes >= 2) {
                                clickLimitMMkv.encode("doubleClick", true)
                                clickLimitMMkv.encode("doubleTime", System.currentTimeMillis())
                            }
                        }
                    }
                    // The show and click callbacks are set before the ad is cached, so they are in
                    // place from the first show.
                    finish(info, bean)
                }

                override fun onAdFailedToLoad(error: LoadAdError) = loadUnit(info, index + 1)
            })
        } else {
            // The bean is created before the load so that the impression listener below can reach
            // it.
            val bean = NativeAdmobAd(entity)
            AdLoader.Builder(context, entity.id)
                .forNativeAd { ad ->
                    bean.ad = ad
                    finish(info, bean)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) = loadUnit(info, index + 1)

                    override fun onAdImpression() {
                        upDateShow(info.tag, entity)
                        bean.showAction?.invoke()
                    }

                    override fun onAdClicked() = upDateClick(info.tag, entity)
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    private fun finish(info: AdInfo, bean: AdBean?) {
        if (bean != null) AdCache.cacheMap.getOrPut(info.tag) { mutableListOf() }.add(bean)
        "load ${if (bean != null) "success" else "fail"}".log(info.tag.name)
        // The flag is freed and the chain cleared before the chain runs. A callback that calls
        // send again then starts a new request instead of having its own callback wiped.
        info.isRequest.set(false)
        val done = info.method
        info.method = null
        done?.invoke()
    }
}
