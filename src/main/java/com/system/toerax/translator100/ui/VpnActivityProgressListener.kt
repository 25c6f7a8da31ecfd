/*
 * Mirrors the animator's integer value onto the progress bar and onto a percentage label.
 */
package com.system.toerax.translator100.ui

import android.animation.ValueAnimator
import kotlin.math.ceil

class VpnActivityProgressListener(private val activity: VpnActivity, private val maxValue: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        val process = va.animatedValue as Int
        // The percentage is rounded up. With maxValue 3500 and a value of 1, 1/3500*100 ≈ 0.03, so
        // the label shows 1.
        activity.binding.connectingProgressView.text = ceil(process * 1.0 / maxValue * 100).toInt().toString()
        activity.binding.progressBar.progress = process
    }
}
