/*
 * Collects device details into shared mutable fields: the advertising ID and a coarse CPU family,
 * read on an IO coroutine, and an IP address read from the "ip" field of a JSON response. send
 * polls one request on the object's Main scope and turns OkHttp's asynchronous callback into a
 * suspend call through IpServersAwaitCallback. Each field reads as an empty string until its work
 * succeeds.
 */
package com.system.toerax.translator100.tba

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.system.toerax.translator100.app.TransApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.resume

object IpServers {
    var cpu_arch = ""
    var googleAdId = ""
    var localIp = ""
    /**
     * The scope as a whole is never cancelled; send cancels only the job it launched.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    // Reads the device ABI; falls back to "armeabi" when it cannot be read.
    private suspend fun getCpuArch(): String = suspendCancellableCoroutine {
        val cpuArch = try {
            val process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
            val reader = BufferedReader(
                InputStreamReader(
                    process.inputStream
                )
            )
            val cpuInfo = reader.use { it.readLine() }.also { process.destroy() }
            // If readLine returns null, contains throws and the catch yields "armeabi". For
            // example, "arm64-v8a" maps to "armeabi-v7a".
            if (cpuInfo.contains("x86")) {
                "x86"
            } else if (cpuInfo.contains("armeabi-v7a") || cpuInfo.contains("arm64-v8a")) {
                "armeabi-v7a"
            } else {
                "armeabi"
            }
        } catch (th: Throwable) {
            "armeabi"
        }
        if (it.isActive) {
            it.resume(cpuArch)
        }
    }

    fun getGoogleAdIdFrom() {
        scope.launch(Dispatchers.IO) {
            try {
                val advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(TransApplication.instance)
                googleAdId = advertisingIdInfo.id ?: ""
                // This runs only after the ad ID lookup returns, so a throwing lookup leaves
                // cpu_arch empty.
                cpu_arch = getCpuArch()
            } catch (th: Throwable) {}
        }
    }

    fun send(client: OkHttpClient, request: Request) {
        // The coroutine captures and changes times, and each try is followed by a ten-second
        // delay, so 30 tries span about five minutes.
        var times = 30
        scope.launch {
            while (times > 0 && isActive) {
                val body = suspendCancellableCoroutine<String> {
                    // The coroutine suspends until the callback resumes it with the body or an
                    // empty string.
                    client.newCall(request).enqueue(IpServersAwaitCallback(it))
                }
                // An empty string means the call failed; the loop retries after the delay. A body
                // that is not JSON is read as one without an "ip".
                if (body.isNotEmpty()) {
                    val responseJson = runCatching { JSONObject(body) }.getOrElse { JSONObject() }
                    localIp = responseJson.optString("ip", "")
                    if (localIp.isNotEmpty()) {
                        times = 0
                        // This cancels the launched job, so the next delay throws
                        // CancellationException and the loop stops.
                        cancel()
                    }
                }
                times--
                delay(10000)
            }
        }
    }
}
