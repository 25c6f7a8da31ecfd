/*
 * Names two page kinds, OCR and TEXT, as enum constants.
 */
package com.system.toerax.translator100.utils

enum class PageType {

    OCR,

    TEXT

}
