/*
 * Bundles locale, time zone, build and IpServers values as defaults; mackinac is the only required
 * field, and utrecht copies it unless passed.
 */
package com.system.toerax.translator100.tba.bean

import android.os.Build
import com.system.toerax.translator100.tba.IpServers
import java.util.TimeZone

/**
 * rawOffset ignores daylight saving, and integer division drops part hours toward zero, so
 * 19800000 ms gives 5; fixture reads like "en_US".
 */
data class Woodshed(
    val dialogue: String = IpServers.localIp,
    val fixture: String =
        java.util.Locale.getDefault().language + "_" + java.util.Locale.getDefault().country,
    val hare: String = "",
    val hearsay: String = "",
    val loomis: String = IpServers.googleAdId,
    val mackinac: String,
    val medley: String = IpServers.cpu_arch,
    val nasty: String = Build.MANUFACTURER,
    val quiz: String = java.util.Locale.getDefault().country,
    // time zone offset in whole hours
    val reactant: Int =
        (TimeZone.getDefault().rawOffset / (1000 * 60 * 60)).toInt(),
    val scotland: String = "3.1.3",
    val swoop: String = "",
    val testify: String = "",
    val utrecht: String = mackinac
)
