// Stand-in for the shadowsocks settings store: a SharedPreferences file in device storage.
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    class Store internal constructor(internal val prefs: android.content.SharedPreferences) {
        fun getLong(key: String) = if (prefs.contains(key)) prefs.getLong(key, 0) else null
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }

    /**
     * Backed by SharedPreferences here, unlike shadowsocks, which keeps it in a Room key-value
     * table.
     */
    val publicStore get() = Store(Core.deviceStorage.getSharedPreferences("public", Context.MODE_PRIVATE))
    var profileId: Long
        get() = publicStore.getLong("profileId") ?: 0
        set(value) = publicStore.putLong("profileId", value)
    val directBootAware get() = publicStore.prefs.getBoolean("directBootAware", false)
}
