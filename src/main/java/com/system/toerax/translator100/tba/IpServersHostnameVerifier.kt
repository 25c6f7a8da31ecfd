/*
 * Rejects a null hostname or session outright and otherwise defers to the platform's default HTTPS
 * hostname verifier.
 */
package com.system.toerax.translator100.tba

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object IpServersHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) return false
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
