package com.system.toerax.translator100.translate

import kotlin.math.ceil
import kotlin.math.roundToInt

interface ITranslate {
    val times: Int
        get() {
            // Elapsed milliseconds rounded up to seconds: 1 ms gives 1.
            return ceil((System.currentTimeMillis() - TranslateManager.startTranslateTime) / 1000.0).roundToInt()
        }
}
