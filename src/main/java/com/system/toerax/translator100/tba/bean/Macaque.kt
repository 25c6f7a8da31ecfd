/*
 * Collects app, build and device values as constructor defaults, and each default is evaluated
 * again for every instance built without that argument, so decrypt holds that instance's creation
 * time in milliseconds.
 */
package com.system.toerax.translator100.tba.bean

import android.content.Context
import android.os.Build
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.utils.getDeviceId
import android.telephony.TelephonyManager

/**
 * brethren and standoff each call getDeviceId on their own.
 */
data class Macaque(
    val alvin: String = TransApplication.instance.packageName,
    val astm: String = Build.BRAND,
    val brethren: String = getDeviceId(),
    val concert: String = "3.1.3",
    val decrypt: Long = System.currentTimeMillis(),
    val graduate: String = "daytona",
    // MCC and MNC of the network operator, each without leading zeros; "" when unavailable
    val holt: String =
        try {
            /**
             * A failed cast, a string shorter than three characters or non-digit text makes holt
             * fall back to "" in the catch below.
             */
            val telephonyManager = TransApplication.instance
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operatorInfo = telephonyManager.networkOperator
            /**
             * For "310260", "310" gives 310 and "260" gives 260, so holt is "310260"; for "00101"
             * it becomes "1" plus "1", so "11".
             */
            if (operatorInfo.isNullOrEmpty()) "" else (operatorInfo.substring(0, 3).toInt())
                .toString() + "" + (operatorInfo.substring(3)).toInt().toString()
        } catch (e: Throwable) {
            ""
        },
    val katowice: String = "myroom",
    val meniscus: String = "wifi",
    val mutiny: String = "",
    val shall: String = Build.VERSION.RELEASE,
    val standoff: String = getDeviceId(),
    val striate: String = Build.DEVICE,
    val whelp: String = ""
)
