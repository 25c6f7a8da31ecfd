/*
 * Holds one immutable ad record: apse, arcadia, eyesore, limp and wife must be passed, danube and
 * mercedes may be null, and the rest have defaults.
 */
package com.system.toerax.translator100.tba.bean

data class AdBean(
    val absolve: String = "",
    val acquire: String = "admob",
    val apse: String,
    val arcadia: Long,
    val bath: String = "USD",
    val danube: String?,
    val eyesore: String,
    val limp: String,
    val mercedes: String?,
    val palazzo: String = "",
    val survive: String = "admob",
    val wife: String
)
