package com.system.toerax.translator100.firebase

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tencent.mmkv.MMKV

object FireBaseHelper {
    @JvmField val firebaseAnalytics = Firebase.analytics
    @JvmField val mmkv = MMKV.mmkvWithID("firebase_store")
    /**
     * Process-wide flag: only the first logLaunch call after the process starts logs a cold
     * launch, since nothing sets it back to true.
     */
    @JvmField var isColdLaunch: Boolean = true

    // Logs a cold launch the first time, a hot launch afterwards
    fun logLaunch() {
        if (isColdLaunch) {
            logEvent("loading_c", null)
            isColdLaunch = false
        } else logEvent("loading_h", null)
    }

    fun logEvent(tag: String, pair: Pair<String, String>?) {
        // A null pair sends the event with no parameter bundle.
        firebaseAnalytics.logEvent(tag,pair?.let {
            Bundle().apply {
                putString(it.first,it.second)
            }
        })
        Log.d("FireBase"," ${tag}    ${pair?.let { "${it.first} = ${it.second}" } ?: ""} ")
    }

    fun logEvent(tag: String, params: Bundle.() -> Unit = {}) {
        val bundle = Bundle().apply(params)
        firebaseAnalytics.logEvent(tag, bundle)
        Log.d("FireBase", " $tag    $bundle ")
    }
}
