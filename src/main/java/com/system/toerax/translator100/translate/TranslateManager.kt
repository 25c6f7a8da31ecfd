/*
 * Translates text, or the text found in a bitmap, into a LanguageResult. When auto is chosen,
 * textTranslate settles the source language with ML Kit identification. It uses ML Kit offline
 * translation when both models are present, and otherwise asks for both models and falls back to
 * Bing while online. ocrTranslate recognizes the bitmap's text and passes it to textTranslate with
 * isOcr set, so the start time it recorded is kept.
 */
package com.system.toerax.translator100.translate

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.bean.LanguageResult
import com.system.toerax.translator100.bean.TranslateType
import com.system.toerax.translator100.translateCore.LanguageManager
import com.system.toerax.translator100.utils.isNetworkAvailable
import com.system.toerax.translator100.utils.log
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

object TranslateManager {

    var startTranslateTime = 0L
    var translateJob: Job? = null

    suspend fun textTranslate(
        activity: AppCompatActivity,
        text: String,
        source: Language,
        dest: Language,
        isOcr: Boolean
    ): Result<LanguageResult> {
        // For OCR the clock already started in ocrTranslate, before recognition.
        if (!isOcr) startTranslateTime = System.currentTimeMillis()
        // Blank input ends early as an error result rather than a failure.
        if (text.isBlank()) return Result.success(LanguageResult(source, dest, text, "", TranslateType.error))
        val code = suspendCancellableCoroutine<String> { c ->
            val identifier = LanguageIdentification.getClient()
            // The client is closed whatever the outcome. A failed identification resumes with
            // "und", the code ML Kit uses for an undetermined language.
            identifier.identifyLanguage(text).addOnCompleteListener { identifier.close() }
                .addOnSuccessListener { c.resume(it) }
                .addOnFailureListener { c.resume("und") }
        }
        "textTranslate".log("identify->$code")
        val detected = LanguageManager.instance.getLanguageFromMlKitCode(code)
        val from = if (source == LanguageManager.instance.autoLanguage) {
            // With auto chosen and no known language detected, there is no source to translate
            // from.
            detected ?: return Result.success(LanguageResult(source, dest, text, "", TranslateType.error))
        } else source
        // Text already in the target language: the fail screen offers to swap the languages
        if (!isOcr && from != dest && detected == dest) return Result.failure(IllegalStateException("text is in ${dest.name}"))
        if (MlKitManagers.hasModel(from) && MlKitManagers.hasModel(dest)) {
            return MlKitTranslate().startTranslate(text, from, dest)
        }
        // Missing models are only requested here. This call still goes to Bing, or ends with
        // networkError.
        MlKitManagers.downloadModel(from)
        MlKitManagers.downloadModel(dest)
        if (isNetworkAvailable()) return BingTranslate().startTranslate(activity, text, from, dest)
        return Result.success(LanguageResult(from, dest, text, "", TranslateType.networkError))
    }

    suspend fun ocrTranslate(
        activity: AppCompatActivity,
        bitmap: Bitmap,
        source: Language,
        dest: Language
    ): Result<LanguageResult> {
        startTranslateTime = System.currentTimeMillis()
        val text = suspendCancellableCoroutine<String?> { c ->
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            // Rotation 0 takes the bitmap upright, as given.
            recognizer.process(InputImage.fromBitmap(bitmap, 0)).addOnCompleteListener { recognizer.close() }
                .addOnSuccessListener { c.resume(it.text) }
                .addOnFailureListener { c.resume(null) }
        }
        "ocr->$text".log("textTranslate")
        if (text.isNullOrBlank()) return Result.failure(IllegalStateException("no text recognized"))
        // isOcr set to true keeps the OCR start time and skips the same-language check.
        return textTranslate(activity, text, source, dest, true)
    }
}
