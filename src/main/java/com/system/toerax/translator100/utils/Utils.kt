/*
 * Small app-wide helpers for logging, toasts, hiding the keyboard, a network check, dp-to-pixel
 * scaling, the device id and elapsed-time text. The helpers that take no Context use the
 * application instance.
 */
package com.system.toerax.translator100.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.system.toerax.translator100.app.TransApplication
import kotlin.math.ceil

fun log(tag: String, msg: String) {
    Log.d(tag, msg)
}

/**
 * JvmName stops this from clashing on the JVM with log(String, String). The receiver string is the
 * message.
 */
@JvmName("logAs")
fun String.log(tag: String) = log(tag, this)

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun String.showToast() = TransApplication.instance.showToast(this)

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun isNetworkAvailable(): Boolean {
    val manager = TransApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the value is null, which counts as not connected.
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Scales by the display density, so 8f on a density-3 screen gives 24f.
 */
fun Float.getPx(): Float = this * TransApplication.instance.resources.displayMetrics.density

val uuid: String
    get() = getUuid()

// Whole seconds since startMillis, rounded up
fun getTime(startMillis: Long): String = ceil((System.currentTimeMillis() - startMillis) / 1000.0).toInt().toString()
