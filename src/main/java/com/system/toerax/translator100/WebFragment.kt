/*
 * Translates text by loading the Bing translator page in a WebView and scraping its output box,
 * then hands the text to a callback and removes itself from its activity. The arguments give the
 * source and target languages, the text and a timeLine key. After each page finish, a polling
 * coroutine reads the output field every 490 ms until it holds finished text, which resumes the
 * suspended wait. Whatever the outcome, the callback stored under timeLine in map gets the result,
 * or an empty string on timeout or failure.
 */
package com.system.toerax.translator100

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.databinding.FragmentWebBinding
import com.system.toerax.translator100.ui.OcrTransActivity
import com.system.toerax.translator100.ui.TextTranslateActivity
import com.system.toerax.translator100.utils.log
import com.translateplus.world.language.R
import kotlin.coroutines.resume
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONTokener

class WebFragment : Fragment() {
    lateinit var binding: FragmentWebBinding
    /**
     * Reads the value of the element with id tta_output_ta; evaluateJavascript returns it as JSON
     * text.
     */
    val js = "javascript:document.getElementById('tta_output_ta').value"
    /**
     * Callbacks keyed by the timeLine argument; only the entry matching this fragment's timeLine
     * is invoked, and only once.
     */
    val map = mutableMapOf<Long, (String) -> Unit>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.bind(layoutInflater.inflate(R.layout.fragment_web, container, false))
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All four arguments are required; a missing source or dest throws at once.
        val source = arguments!!.getParcelable<Language>("source")!!
        val dest = arguments!!.getParcelable<Language>("dest")!!
        val inputText = arguments!!.getString("text").toString()
        val timeLine = arguments!!.getLong("timeLine")
        binding.webView.settings.javaScriptEnabled = true
        lifecycleScope.launch {
            // Gives up after 14 seconds, which yields null instead of a translation.
            val result = withTimeoutOrNull(14000L) {
                suspendCancellableCoroutine<String?> {
                    binding.webView.loadUrl(
                        "https://www.bing.com/translator/?text=" + Uri.encode(inputText) + "&from=" + source.bingCode + "&to=" + dest.bingCode
                    )
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // Poll the output field until a finished translation appears
                            // In the fragment's scope, so polling ends when the fragment is removed
                            lifecycleScope.launch {
                                while (isActive) {
                                    try {
                                        binding.webView.evaluateJavascript(js) { result ->
                                            try {
                                                // Lengths of 2 or less are skipped, so an empty
                                                // field, returned as the JSON text "" (length 2),
                                                // keeps the loop polling.
                                                if (result != null && result.length > 2) {
                                                    log(
                                                        "textTranslate",
                                                        "webTrans--->result-->$result"
                                                    )
                                                    // Decodes the JSON string, e.g. "\"a\\nb\""
                                                    // becomes a, a line break and b; a null
                                                    // field throws and is read on the next poll.
                                                    val r = JSONTokener(result).nextValue() as String
                                                    // Text containing three dots is treated as still in
                                                    // progress, so polling continues.
                                                    if (!r.contains("...")) {
                                                        it.resume(r)
                                                        // Cancels this polling coroutine so no later
                                                        // callback resumes the continuation again.
                                                        cancel()
                                                    }
                                                }
                                            } catch (e: Throwable) {
                                                // Ignored; the next poll tries again
                                            }
                                        }
                                        // Wait between reads; once the loop is cancelled this
                                        // throws, which ends up in the catch below.
                                        delay(490)
                                    } catch (e: Throwable) {
                                        // After the cancel above, isActive is false, so the
                                        // cancellation thrown by delay does not resume a second
                                        // time; only other errors resume with null.
                                        if (isActive) {
                                            it.resume(null)
                                            cancel()
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // A timeout or null result becomes an empty string; if no callback is stored for
            // timeLine, nothing is called.
            map[timeLine]?.invoke(result ?: "")
            // Only these two host activities remove the fragment; under any other activity it
            // stays attached.
            when (val activity = activity) {
                is TextTranslateActivity -> {
                    // Allowing state loss lets the removal run even after the activity has saved
                    // its state.
                    activity.supportFragmentManager.beginTransaction().remove(this@WebFragment)
                        .commitAllowingStateLoss()
                }
                is OcrTransActivity -> {
                    activity.supportFragmentManager.beginTransaction().remove(this@WebFragment)
                        .commitAllowingStateLoss()
                }
            }

        }
    }
}
