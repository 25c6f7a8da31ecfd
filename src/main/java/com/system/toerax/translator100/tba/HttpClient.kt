/*
 * Builds the single shared OkHttp client used for event uploads. Its interceptor attaches the
 * device maker, device name, time zone hour offset and language as query parameters, plus the
 * brand as a header, with logging turned off.
 */
package com.system.toerax.translator100.tba

import android.net.Uri
import android.os.Build
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClient {
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        val loggingInterceptor = LoggingInterceptor.Builder()
            .setLevel(Level.NONE)
            .addQueryParam("nasty", Uri.encode(Build.MANUFACTURER))
            .addQueryParam(
                "reactant",
                Uri.encode((TimeZone.getDefault().rawOffset / 3600000L).toInt().toString())
            )
            .addQueryParam("striate", Uri.encode(Build.DEVICE))
            .addQueryParam("fixture", Uri.encode(Locale.getDefault().language))
            .addQueryParam("testify", Uri.encode(""))
            .addHeader("astm", Build.BRAND)
            .build()

        addInterceptor(loggingInterceptor)
        readTimeout(65, TimeUnit.SECONDS)
        connectTimeout(65, TimeUnit.SECONDS)
        writeTimeout(65, TimeUnit.SECONDS)
    }.build()
}
