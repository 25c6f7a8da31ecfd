// Stand-in for MMKV: key-value store backed by SharedPreferences of the application.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {
    private val prefs: SharedPreferences get() = appContext().getSharedPreferences(id, Context.MODE_PRIVATE)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int = 0) = prefs.getInt(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()
    fun clearAll() { prefs.edit().clear().commit() }

    companion object {
        private var context: Context? = null

        /**
         * Before initialize, the stub finds the application through ActivityThread reflection,
         * where MMKV throws if it has not been initialized.
         */
        private fun appContext(): Context = context
            ?: Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        fun initialize(context: Context) { this.context = context.applicationContext }
        fun mmkvWithID(id: String, mode: Int = 1) = MMKV(id)
    }
}
