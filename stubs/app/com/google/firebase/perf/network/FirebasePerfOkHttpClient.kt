// Stand-in for Firebase Performance's OkHttp hook: hands the call on to OkHttp.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
