// Stand-in for the AdMob SDK core: requests, errors, paid values, listeners and the full-screen AdActivity; no network.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdValue(val valueMicros: Long, val currencyCode: String, val precisionType: Int) {
    internal companion object {
        /**
         * The paid value here is made from the unit id: the sum of its character codes, times 10
         * micros, in USD. AdMob instead reports what was paid.
         */
        fun of(adUnitId: String) = AdValue(adUnitId.sumOf { it.code } * 10L, "USD", 1)
    }
}

fun interface OnPaidEventListener { fun onPaidEvent(value: AdValue) }

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdClicked() {}
}

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

class MediaContent(val mainImage: Drawable)

/**
 * No network request is made here. On the next main-looper turn a blank unit id fails with code 1
 * and any other id succeeds, unlike AdMob.
 */
internal fun loadLater(adUnitId: String, failed: (LoadAdError) -> Unit, loaded: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.isBlank()) failed(LoadAdError(1, "Invalid ad unit")) else loaded()
    }
}

class AdLoader private constructor(private val builder: Builder) {
    fun loadAd(request: AdRequest) = loadLater(builder.adUnitId, { builder.listener?.onAdFailedToLoad(it) }) {
        builder.nativeListener?.onNativeAdLoaded(NativeAd(builder.adUnitId, builder.listener))
    }

    class Builder(context: Context, internal val adUnitId: String) {
        internal var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        internal var listener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(this)
    }
}

class AdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setOnClickListener { showing?.clicked() }
        })
    }

    override fun finish() {
        super.finish()
        showing?.also { showing = null }?.dismissed()
    }

    internal companion object {
        var showing: InterstitialAd? = null
    }
}
