/*
 * Translates text on the device with ML Kit, wrapping its task callbacks in a suspending call that
 * resumes once on each path. When both languages share an ML Kit code, it skips translation and
 * returns the input as a "similar" result. Otherwise it creates a translator client for the pair,
 * logs an analytics event on success and returns a "nonet" result.
 */
package com.system.toerax.translator100.translate

import android.os.Bundle
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.bean.LanguageResult
import com.system.toerax.translator100.bean.TranslateType
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.log
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MlKitTranslate : ITranslate {

    override suspend fun startTranslate(
        text: String,
        source: Language,
        dest: Language
    ): Result<LanguageResult> = suspendCancellableCoroutine { callBack ->
        "textTranslate".log("mlkit->${source.mlKitCode} to ${dest.mlKitCode} ")
        // The check compares ML Kit codes, not Language objects, so two entries that map to one
        // code count as the same language and no client is created.
        if (source.mlKitCode == dest.mlKitCode) {
            /**
             * 源语言和目标语言相同
             */
            FireBaseHelper.logEvent("all_trans_success_similar", null)
            callBack.resume(
                Result.success(
                    LanguageResult(source, dest, text, text, TranslateType.success).apply {
                        resultType = "similar"
                    }
                )
            )
        } else {
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(source.mlKitCode)
                .setTargetLanguage(dest.mlKitCode)
                .build()
            val translator = Translation.getClient(options)
            // The client is closed once its one translation is done
            translator.translate(text).addOnCompleteListener { translator.close() }.addOnSuccessListener { translatedText ->
                val timesDef = times.toString()
                val option = Bundle().apply {
                    // The "plus" parameter carries times as a string.
                    putString("plus", timesDef)
                }
                FireBaseHelper.firebaseAnalytics.logEvent("all_trans_success_nonet", option)
                "FireBase".log(" all_trans_success_nonet    plus = $timesDef ")
                callBack.resume(
                    Result.success(
                        LanguageResult(source, dest, text, translatedText, TranslateType.success).apply {
                            resultType = "nonet"
                        }
                    )
                )
            }.addOnFailureListener {
                // Failure still resumes with Result.success, so callers must check for
                // TranslateType.error and an empty translated text, not for a failed Result.
                callBack.resume(
                    Result.success(
                        LanguageResult(source, dest, text, "", TranslateType.error)
                    )
                )
            }
        }
    }
}
