// Stand-in for FirebaseRemoteConfig: values from System property "remote.<key>", then the properties file named by "remote.config"; unset keys read "".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig internal constructor() {
    fun getString(key: String): String = System.getProperty("remote.$key") ?: file()?.getProperty(key) ?: ""

    fun fetchAndActivate(): Task<Boolean> = Task.of(inBackground = true) { file() != null }

    private fun file(): Properties? = System.getProperty("remote.config")?.let(::File)?.takeIf { it.canRead() }
        ?.reader()?.use { Properties().apply { load(it) } }
}
