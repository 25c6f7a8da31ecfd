package com.system.toerax.translator100.adCore

// Where an ad may show: google in the review mode, normal in the stick mode (set from the ad config)
enum class PositionCtrl(var google: Boolean = true, var normal: Boolean = true) {
    loading, indexNative, textTranslateNative, textTranslateInter, translateFailNative, textResultNative,
    OCRInter, languageNative, backIndex, vIndex, vConnect, vResult, cleanInter, tabNative
}
