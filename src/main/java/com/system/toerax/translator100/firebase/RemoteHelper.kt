package com.system.toerax.translator100.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

object RemoteHelper {
    @JvmField val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    // Clickable unless the remote value is set to something other than "1"
    @JvmStatic
    fun isClickAble(): Boolean
        {
            val key = "isClickAble"
            val string = remoteConfig.getString(key)
            // An unset key reads as empty, so the default before any fetch is clickable.
            return string.isEmpty() || string == "1"
        }
}
