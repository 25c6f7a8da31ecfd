// Stand-in for AdMob native ads: an ad made from its unit id, and the views that show it and report impression and clicks.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener

class NativeAd internal constructor(private val adUnitId: String, private val listener: AdListener?) {
    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(ad: NativeAd) }

    class Image(val drawable: Drawable)

    private val color = 0xFF000000.toInt() or (adUnitId.hashCode() and 0xFFFFFF)
    /**
     * The headline comes from the ad unit id, taking its trailing digits or else its last four
     * characters (unit/77 gives "Ad 77"), where AdMob shows the headline of the ad it served.
     */
    val headline = "Ad " + adUnitId.takeLastWhile { it.isDigit() }.ifEmpty { adUnitId.takeLast(4) }
    val body = "Ad unit $adUnitId"
    val callToAction = "Open"
    val icon = Image(ColorDrawable(color))
    val mediaContent = MediaContent(ColorDrawable(color))
    private var paidListener: OnPaidEventListener? = null
    private var impressed = false

    fun setOnPaidEventListener(listener: OnPaidEventListener?) { paidListener = listener }

    internal fun recordImpression() {
        if (impressed) return
        impressed = true
        listener?.onAdImpression()
        paidListener?.onPaidEvent(AdValue.of(adUnitId))
    }

    internal fun recordClick() { listener?.onAdClicked() }
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setMediaContent(content: MediaContent) {
        removeAllViews()
        addView(ImageView(context).apply { setImageDrawable(content.mainImage); scaleType = ImageView.ScaleType.CENTER_CROP })
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var iconView: View? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var mediaView: MediaView? = null

    fun setNativeAd(ad: NativeAd) {
        callToActionView?.setOnClickListener { ad.recordClick() }
        ad.recordImpression()
    }
}
