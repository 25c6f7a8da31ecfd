/*
 * Wraps a loaded interstitial ad and shows it on an activity. It stores the callbacks, hooks up
 * paid-event reporting, and then displays the ad after a short delay.
 */
package com.system.toerax.translator100.adCore.bean

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.system.toerax.translator100.adCore.AdEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterAd(override var adEntity:AdEntity) : AdBean(adEntity) {

    var clickTimes:Int = 0
    var mInterstitialAd: InterstitialAd? = null

    fun show(activity:AppCompatActivity, showAction: (() -> Unit)?, closeAction: (() -> Unit)?) {
        this.showAction= showAction
        this.closeAction=closeAction
        mInterstitialAd?.setOnPaidEventListener { adValue ->
            sendPaidEvent(adValue)
        }
        activity.lifecycleScope.launch {
            // After 200 ms the ad is shown only if the activity is still at least resumed;
            // otherwise nothing is shown.
            delay(200)
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                mInterstitialAd?.show(activity)
            }
        }
    }
}
