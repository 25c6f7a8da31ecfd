/*
 * Holds the parsed ad limits, the expiry in seconds and the per-type unit lists.
 */
package com.system.toerax.translator100.adCore

data class AdConfig(
    val expireTime:Int,
    val showTimes:Int,
    val clickTimes:Int,
    val interList:MutableList<AdEntity>,
    val nativeList:MutableList<AdEntity>
)
