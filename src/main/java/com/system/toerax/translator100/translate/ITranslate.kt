/*
 * Common contract for translators, with a default startTranslate that fails and a shared
 * elapsed-time counter.
 */
package com.system.toerax.translator100.translate

import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.bean.LanguageResult
import kotlin.math.ceil
import kotlin.math.roundToInt

interface ITranslate {
    suspend fun startTranslate(text: String, source: Language, dest: Language): Result<LanguageResult> =
        Result.failure(UnsupportedOperationException())

    val times: Int
        get() {
            // Whole seconds since startTranslateTime, rounded up, so 2300 ms gives 2.3 and then 3.
            return ceil((System.currentTimeMillis() - TranslateManager.startTranslateTime) / 1000.0).roundToInt()
        }
}
