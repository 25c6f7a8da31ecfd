/*
 * Shared helpers for the app. They cover a config store, a suspend wrapper that reports whether an
 * OkHttp call answered with HTTP 200, and two identifiers. getDeviceId reads the Android ID from
 * the store first and looks it up only when the stored value is missing or empty.
 */
package com.system.toerax.translator100.utils

import android.provider.Settings
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.system.toerax.translator100.app.TransApplication
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

val mmkv  = MMKV.mmkvWithID("transApplicationConfig", 0)

/**
 * Suspends until the enqueued call finishes. It resumes with true only for code 200 and with false
 * on a network failure, so callers never get the transport exception. If the coroutine is no
 * longer active when a callback fires, it is cancelled instead of resumed.
 */
suspend fun Call.await(): Boolean = suspendCancellableCoroutine { continuation ->
    FirebasePerfOkHttpClient.enqueue(this, object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) {
                continuation.resume(false)
            } else {
                continuation.cancel()
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // Only the code is read; closing hands the connection back to the pool.
            response.close()
            if (continuation.isActive) {
                continuation.resume(response.code == 200)
            } else {
                continuation.cancel()
            }
        }

    })
}

fun getDeviceId(): String {
    return try {
        // An empty default means no value has been stored yet.
        var androidId: String? = mmkv.decodeString("translate_device_id", "")
        if (androidId.isNullOrEmpty()) {
            androidId = try {
                Settings.Secure.getString(
                    TransApplication.instance.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (ignore: Throwable) {
                ""
            }
            // The looked-up value is stored even when it is empty. An empty value fails the check
            // above on the next call, so the lookup is repeated then.
            mmkv.encode("translate_device_id", androidId)
        }
        androidId ?: ""
    } catch (ignore: Throwable) {
        ""
    }
}

fun getUuid(): String {
    // Gives 32 hex characters: the 36-character UUID text with its four dashes removed.
    return UUID.randomUUID().toString().replace("-", "")
}
