// Stand-in for the AdMob interstitial: loads locally, shows AdActivity and reports show, paid impression, click and dismissal.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.loadLater

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class InterstitialAd private constructor(private val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var paidListener: OnPaidEventListener? = null
    private var shown = false

    fun setOnPaidEventListener(listener: OnPaidEventListener?) { paidListener = listener }

    fun show(activity: Activity) {
        if (shown) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown"))
            return
        }
        shown = true
        AdActivity.showing = this
        activity.startActivity(Intent(activity, AdActivity::class.java))
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        // Here the paid event fires straight after the showed callback, with a value made from the
        // unit id. AdMob reports paid values from its servers.
        paidListener?.onPaidEvent(AdValue.of(adUnitId))
    }

    internal fun clicked() { fullScreenContentCallback?.onAdClicked() }
    internal fun dismissed() { fullScreenContentCallback?.onAdDismissedFullScreenContent() }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            loadLater(adUnitId, callback::onAdFailedToLoad) { callback.onAdLoaded(InterstitialAd(adUnitId)) }
    }
}
