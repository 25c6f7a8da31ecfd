/*
 * Four enum constants with no fields or behaviour of their own.
 */
package com.system.toerax.translator100.bean

enum class LanguageType {
    source,
    dest,
    text,
    ocr
}
