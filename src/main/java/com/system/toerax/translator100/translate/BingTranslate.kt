/*
 * Translates text in a suspend call by mounting a WebFragment into the calling screen's
 * webContainer and waiting for the fragment to hand back the result string. Pairs that share a
 * Bing code skip the web step and return the source unchanged. The wait is bridged by a callback
 * stored under the request's timestamp, which is also passed to the fragment, so the two can be
 * matched. The four-argument startTranslate is an overload, not an override, so ITranslate's
 * three-argument default still fails.
 */
package com.system.toerax.translator100.translate

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.system.toerax.translator100.WebFragment
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.bean.LanguageResult
import com.system.toerax.translator100.bean.TranslateType
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.ui.OcrTransActivity
import com.system.toerax.translator100.ui.TextTranslateActivity
import com.system.toerax.translator100.utils.log
import com.translateplus.world.language.R

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class BingTranslate : ITranslate {

    suspend fun startTranslate(
        activity: AppCompatActivity,
        source: String,
        fromX: Language,
        toX: Language
    ): Result<LanguageResult> {
        log("textTranslate", "bingTrans->bingCode:${fromX.bingCode}  to ${toX.bingCode}")
        //相似语言不翻译
        if (fromX.bingCode == toX.bingCode) {
            FireBaseHelper.logEvent("all_trans_success_similar", null)
            return Result.success(LanguageResult(fromX, toX, source, source, TranslateType.success).apply {
                resultType = "similar"
            })
        }
        // The web fragment loads the translation and hands the text back through its callback map
        return suspendCancellableCoroutine<String> { callback ->
            val currentTimeMillis = System.currentTimeMillis()
            val webFragment = WebFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("source", fromX)
                    putParcelable("dest", toX)
                    putString("text", source)
                    putLong("timeLine", currentTimeMillis)
                }
                // Resuming here ends the suspension, and the fragment must call the entry stored
                // under the same timestamp it received in timeLine.
                map[currentTimeMillis] = { callback.resume(it) }
            }
            // Only these two screens get the fragment, and each must contain a webContainer layout
            // or the non-null assertion throws.
            if (activity is TextTranslateActivity) {
                activity.supportFragmentManager.beginTransaction().add(
                    activity.findViewById<FrameLayout>(R.id.webContainer)!!.id, webFragment,
                    "WebFragment"
                ).commitAllowingStateLoss()
            }
            if (activity is OcrTransActivity) {
                activity.supportFragmentManager.beginTransaction().add(
                    activity.findViewById<FrameLayout>(R.id.webContainer)!!.id, webFragment,
                    "WebFragment"
                ).commitAllowingStateLoss()
            }
        }.let {
            when {
                // An empty result is still a successful Result, so the failure is carried by
                // TranslateType.error and callers must read the type rather than the Result.
                it.isNullOrEmpty() -> Result.success(
                    LanguageResult(
                        fromX,
                        toX,
                        source,
                        it,
                        TranslateType.error
                    )
                )
                else -> {
                    // Seconds elapsed since the shared translate start, for example 3 after 2.3 s,
                    // are sent to analytics as a string.
                    val plus = times.toString()
                    val bundle = Bundle().apply {
                        putString("plus", plus)
                    }
                    FireBaseHelper.firebaseAnalytics.logEvent("all_trans_success_bing", bundle)
                    log("FireBase", " all_trans_success_bing    plus = $plus ")
                    Result.success(LanguageResult(fromX, toX, source, it, TranslateType.success).apply {
                        resultType = "bing"
                    })
                }
            }
        }
    }
}
