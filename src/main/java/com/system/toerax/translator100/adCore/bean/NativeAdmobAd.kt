/*
 * Turns a loaded AdMob native ad into a view. Without an ad, or when the position is limited,
 * createView returns a placeholder image or null. Otherwise it registers paid-event reporting and
 * inflates a small layout for IndexActivity or WebManagerActivity, or a larger media layout
 * elsewhere. It binds the ad's assets into the NativeAdView and sets touch behaviour from
 * RemoteHelper.isClickAble.
 */
package com.system.toerax.translator100.adCore.bean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.system.toerax.translator100.adCore.AdEntity
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.isLimited
import com.system.toerax.translator100.firebase.RemoteHelper
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.ui.WebManagerActivity
import com.system.toerax.translator100.utils.getPx
import com.translateplus.world.language.R

class NativeAdmobAd(override var adEntity:AdEntity) : AdBean(adEntity) {
    /**
     * While this is null, createView always takes the fallback path.
     */
    var ad: NativeAd? = null

    // Looks up a required child view, failing like a generated view binding when it is missing
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * showHolder chooses between a placeholder image and null on the fallback path, and a null
     * position is checked as AdPosition.native.
     */
    fun createView(activity:AppCompatActivity, showHolder:Boolean, position: AdPosition?):View?{
        return if(ad==null||isLimited(position ?: AdPosition.native)) {
            if(showHolder){
                ImageView(activity).apply {
                    setImageResource(R.mipmap.ad_big_place)
                    // The placeholder is full width and 174 converted by getPx, the same height
                    // the large layout gets.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 174F.getPx().toInt())
                }
            }else null
        }else{
            // This is registered before inflating, so paid events from this ad are reported with
            // this wrapper's stored IPs.
            ad?.setOnPaidEventListener { adValue ->
                sendPaidEvent(adValue)
            }
            var isSmall =  false
            val adView= if(activity is IndexActivity||activity is WebManagerActivity ) {
                isSmall = true
                // The view is inflated without a parent, so the caller must attach it, and its
                // root must be a NativeAdView or the cast below throws.
                LayoutInflater.from(activity).inflate(R.layout.native_ad_small, null, false).apply {
                    val bodyView = requireChild<TextView>(R.id.bodyView) //推荐语
                    val callToActionView = requireChild<TextView>(R.id.callToActionView) //按钮
                    val headLineView = requireChild<TextView>(R.id.headerLineView) //标题
                    val iconView = requireChild<ImageView>(R.id.iconView)
                    // This is only checked for presence; the tag view is never bound.
                    requireChild<ImageView>(R.id.tag)
                    iconView.setImageDrawable(ad?.icon?.drawable)
                    headLineView.text = ad?.headline
                    bodyView.text = ad?.body
                    callToActionView.text = ad?.callToAction
                    val nativeAdView = this as NativeAdView
                    nativeAdView.iconView = iconView
                    nativeAdView.headlineView = headLineView
                    nativeAdView.callToActionView = callToActionView
                    nativeAdView.bodyView = bodyView

                    // setNativeAd is called after the asset views are assigned, so the SDK sees
                    // them when it registers the ad.
                    ad?.let { nativeAdView.setNativeAd(it) }
                    // The small layout inverts the remote flag: when isClickAble is true, the
                    // icon, headline and body are disabled, and the call-to-action stays enabled.
                    iconView.isEnabled= !RemoteHelper.isClickAble()
                    headLineView.isEnabled= !RemoteHelper.isClickAble()
                    bodyView.isEnabled= !RemoteHelper.isClickAble()
                }
            }
            else{
                LayoutInflater.from(activity).inflate(R.layout.native_ad, null, false).apply {
                    val bodyView = requireChild<TextView>(R.id.body_View) //推荐语
                    val bodyViewCover = requireChild<View>(R.id.bodyViewCover)
                    val callToActionView = requireChild<TextView>(R.id.callToActionView) //按钮
                    val headLineViewCover = requireChild<View>(R.id.headLineCover)
                    val headLineView = requireChild<TextView>(R.id.headLineView) //标题
                    val iconView = requireChild<ImageView>(R.id.iconView)
                    val mediaView = requireChild<MediaView>(R.id.mediaView)
                    val mediaViewCover = requireChild<View>(R.id.mediaViewCover)

                    // When mediaContent is null, the media view is left without content.
                    ad?.mediaContent?.let { mediaView.setMediaContent(it) }
                    iconView.setImageDrawable(ad?.icon?.drawable)
                    headLineView.text = ad?.headline
                    bodyView.text = ad?.body
                    callToActionView.text = ad?.callToAction
                    val nativeAdView = this as NativeAdView
                    nativeAdView.mediaView = mediaView
                    nativeAdView.iconView = iconView
                    nativeAdView.headlineView = headLineView
                    nativeAdView.callToActionView = callToActionView
                    nativeAdView.bodyView = bodyView
                    ad?.let { nativeAdView.setNativeAd(it) }
                    // The large layout applies the remote flag directly to the clickability and
                    // touch focus of the three cover views, the opposite direction from the small
                    // layout.
                    mediaViewCover.isClickable=RemoteHelper.isClickAble()
                    mediaViewCover.isFocusableInTouchMode=RemoteHelper.isClickAble()
                    headLineViewCover.isClickable=RemoteHelper.isClickAble()
                    headLineViewCover.isFocusableInTouchMode=RemoteHelper.isClickAble()
                    bodyViewCover.isClickable=RemoteHelper.isClickAble()
                    bodyViewCover.isFocusableInTouchMode=RemoteHelper.isClickAble()
                }
            }
            // Only the large layout gets fixed params here; the small one, inflated without a
            // parent, has none of its own.
            if (!isSmall) adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 174F.getPx().toInt())
            adView
        }
    }
}
