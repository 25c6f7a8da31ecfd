/*
 * Checks which ML Kit translation models are on the device and starts downloads for missing ones;
 * hasModel suspends on the downloaded-models query, and both download functions call it first so
 * present models are skipped.
 */
package com.system.toerax.translator100.translate

import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.utils.log
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object MlKitManagers {

    val modelManager: RemoteModelManager = RemoteModelManager.getInstance()

    suspend fun downloadLocalAndEnglishMode() {
        //默认下载 系统语言和英语
        val defaultLang = Language(mlKitCode = Locale.getDefault().language)
        if (!hasModel(defaultLang)) {
            downloadModel(defaultLang)
        }
        val enLang = Language("", "en")
        if (hasModel(enLang)) return
        downloadModel(enLang)
    }


    suspend fun downloadModel(language: Language) {
        val tag = language.mlKitCode
        // With no code there is no model to name, so nothing is downloaded.
        if (tag.isNullOrEmpty())
            return
        if (hasModel(language)) return
        val model = TranslateRemoteModel(tag)
        val conditions = DownloadConditions(false, false)
        // The download Task is not awaited: the function returns once it starts, and its result is
        // only logged.
        modelManager.download(model, conditions)
            .addOnSuccessListener {
                log("textTranslate", "download ${language.mlKitCode} model success")
            }
            .addOnFailureListener {
                log("textTranslate", "download ${language.mlKitCode} model fail")
            }
    }


    suspend fun hasModel(language: Language): Boolean {
        val tag = language.mlKitCode
        // Wraps the Task callbacks in a suspend call; a failed query resumes with an empty set, so
        // hasModel returns false.
        val models = suspendCancellableCoroutine<Set<TranslateRemoteModel>> { continuation ->
            val task = modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            task.addOnSuccessListener { models ->
                continuation.resume(models)
            }.addOnFailureListener {
                // On failure, report that no models are downloaded
                continuation.resume(mutableSetOf())
            }
        }
        return models.any {
            it.language == tag
        }
    }


}
