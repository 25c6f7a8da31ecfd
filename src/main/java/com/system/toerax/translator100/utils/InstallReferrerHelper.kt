/*
 * Decides whether the install came through a referrer with known ad markers and keeps the answer
 * under "isStickModel": 0 is unset, 1 is stick and 2 is not stick. isStickModel reads that mode
 * and runs getInstallParse under a timeout. Mode 0 queries the Play install referrer and matches
 * markers in it, while a stored 1 or 2 answers at once. The query steps are logged as Firebase
 * events whose value comes from getTime with the start time. If the timeout wins while the mode is
 * unset, the mode is stored as 2.
 */
package com.system.toerax.translator100.utils

import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.tencent.mmkv.MMKV
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class InstallReferrerHelper {

    companion object {

        val instance by lazy { InstallReferrerHelper() }

    }

    /**
     * This store is separate from the one in Exten.kt; decodeInt gives 0 for a key never written.
     */
    val mmkv = MMKV.mmkvWithID("install_helper", 0)

    // Logs a Firebase event carrying a single "plus" parameter
    private fun logEvent(event: String, value: String) {
        val bundle = Bundle()
        bundle.putString("plus", value)
        FireBaseHelper.firebaseAnalytics.logEvent(event, bundle)
        log("FireBase", " $event    plus = $value ")
    }

    /**
     * type is the stored mode; time is the start timestamp in milliseconds, passed to getTime for
     * logged values.
     */
    private suspend fun getInstallParse(type:Int,time:Long):Boolean{
        var isStickCondition = false
        when(type){
            0 -> {
                // Resumes with the referrer string, or with "" when the feature is unsupported,
                // the service is unavailable, or anything throws. Any other response code never
                // resumes, so only the caller's timeout ends the wait, and the connection with it.
                val channel = suspendCancellableCoroutine<String> { continuation ->
                    try {
                        // Cancellation by the caller's timeout ends this connection through the
                        // handler registered below.
                        val referrerClient = InstallReferrerClient.newBuilder(TransApplication.instance).build()
                        // Ending a connection whose bind was refused throws; that is ignored here
                        continuation.invokeOnCancellation { runCatching { referrerClient.endConnection() } }
                        referrerClient.startConnection(object : InstallReferrerStateListener {
                            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                runCatching {
                                    when (responseCode) {
                                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                                            logEvent("require_1", getTime(time))
                                            val response = referrerClient.installReferrer
                                            val channel = response.installReferrer
                                            referrerClient.endConnection()
                                            continuation.resume(channel)
                                        }
                                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
                                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                            referrerClient.endConnection()
                                            continuation.resume("")
                                        }
                                    }
                                }.onFailure {
                                    runCatching { referrerClient.endConnection() }
                                    continuation.resume("")
                                }
                            }

                            // Left empty: a disconnect neither resumes nor retries, so a pending
                            // wait ends only at the caller's timeout.
                            override fun onInstallReferrerServiceDisconnected() {

                            }
                        })
                    } catch (ignore: Throwable) {
                        // Building or starting the client failed synchronously; an empty string
                        // matches no marker, so the mode becomes 2.
                        continuation.resume("")
                    }
                }
                // Matching is case-insensitive. For example, "utm_source=google&gclid=Abc"
                // contains "gclid" and yields stick mode, while an empty referrer matches nothing.
                val str = channel.lowercase()
                if (str.contains("fb4a")||
                    str.contains("gclid")||
                    str.contains("not%20set")||
                    str.contains("not set")||
                    str.contains("youtubeads")){
                    // "c" marks an fb4a referrer and "d" marks any other matched marker.
                    logEvent("require_4",if(channel.contains("fb4a",true)) "c" else "d")
                    isStickCondition = true
                }
            }
            // Stick mode is already stored, so the answer comes without a query or events.
            1->{
                return true
            }
            else->{
                // Mode 2, or any other value, means not stick.
                return false
            }
        }
        // Reached only for mode 0 after the referrer query resumed within the timeout.
        logEvent("require_2",getTime(time))
        // Persisted mode: 1 = stick model, 2 = not stick model
        if (isStickCondition){
            mmkv.encode("isStickModel",1)
        }else {
            logEvent("require_3","b")
            mmkv.encode("isStickModel",2)
        }
        return isStickCondition
    }


    suspend fun isStickModel(timeOut:Long):Boolean{
        val startTime = System.currentTimeMillis()
        val type = mmkv.decodeInt("isStickModel")
        // getInstallParse returns a non-null Boolean, so a null result here means the timeout
        // elapsed.
        return withTimeoutOrNull(timeOut) {
            getInstallParse(type, startTime)
        } ?: if (type == 0) {
            logEvent("require_3", "a")
            mmkv.encode("isStickModel", 2)
            false
        } else {
            type == 1
        }
    }

}
