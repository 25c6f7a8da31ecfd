/*
 * Outcomes a LanguageResult can carry; its constant name is the string written to the parcel.
 */
package com.system.toerax.translator100.bean

enum class TranslateType {
    error,
    success,
    timeOut,
    networkError
}
