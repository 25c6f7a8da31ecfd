// Stand-in for UltimateBarX: transparent status bar setup and padding by the status bar height.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarConfig {
    var fitWindow = true
    var light = false
}

fun getStatusBarHeight(): Int = Resources.getSystem().run {
    val id = getIdentifier("status_bar_height", "dimen", "android")
    if (id == 0) 0 else getDimensionPixelSize(id)
}

fun View.addStatusBarTopPadding() {
    val height = getStatusBarHeight()
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    layoutParams?.takeIf { it.height > 0 }?.let { it.height += height; layoutParams = it }
}

fun Activity.statusBarOnly(block: StatusBarConfig.() -> Unit) {
    val config = StatusBarConfig().apply(block)
    @Suppress("DEPRECATION")
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.setDecorFitsSystemWindows(window, config.fitWindow)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = config.light
}
