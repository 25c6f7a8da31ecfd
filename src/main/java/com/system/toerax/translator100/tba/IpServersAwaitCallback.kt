/*
 * Adapts OkHttp's asynchronous Callback to a waiting coroutine: a failure resumes it with an empty
 * string, and a response resumes it with the full body text, or an empty string when there is no
 * body.
 */
package com.system.toerax.translator100.tba

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class IpServersAwaitCallback(private val callBack: CancellableContinuation<String>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (callBack.isActive) callBack.resume("") else callBack.cancel()
    }

    override fun onResponse(call: Call, response: Response) {
        if (callBack.isActive) {
            val str = response.body?.string() ?: ""
            callBack.resume(str)
        } else callBack.cancel()
    }
}
