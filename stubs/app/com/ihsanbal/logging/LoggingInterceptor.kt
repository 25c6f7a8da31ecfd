// Stand-in for the OkHttp LoggingInterceptor builder: adds its query parameters and headers to every request.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

enum class Level { NONE, BASIC }

class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.newBuilder()
            .apply { builder.queries.forEach { (name, value) -> addEncodedQueryParameter(name, value) } }.build()
        val request = chain.request().newBuilder().url(url)
            .apply { builder.headers.forEach { (name, value) -> addHeader(name, value) } }.build()
        // Logs one debug line with the method and URL and nothing of the response, while the
        // library's interceptor also logs responses.
        if (builder.level != Level.NONE) Log.d("LoggingInterceptor", "--> ${request.method} ${request.url}")
        return chain.proceed(request)
    }

    class Builder {
        internal var level = Level.BASIC
        internal val queries = mutableListOf<Pair<String, String>>()
        internal val headers = mutableListOf<Pair<String, String>>()

        fun setLevel(level: Level) = apply { this.level = level }
        fun addQueryParam(name: String, value: String) = apply { queries += name to value }
        fun addHeader(name: String, value: String) = apply { headers += name to value }
        fun build() = LoggingInterceptor(this)
    }
}
