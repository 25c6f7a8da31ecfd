/*
 * A web view for one browser tab that tracks its own load state and reports to WebManagers.
 * startLoad and stop set the state directly. The view client moves the state from loading to
 * loaded, and clears the history once after a return home. The chrome client forwards progress
 * only while a load runs, tagged with this tab's index in WebManagers.webPageLists.
 */
package com.system.toerax.translator100.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Patterns
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.web.WebManagers
import java.net.URLEncoder

/**
 * A tab's web view. loadState: 0 idle, 1 stopped, 2 loading, 3 loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
class TranslateWeb @JvmOverloads constructor(
    context: Context = TransApplication.instance,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var loadState = 0

    // Set when the tab goes back to the home screen; the next loaded page drops the older history
    var isClearHistory = false

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A stopped tab stays stopped even if the page goes on to start.
                if (loadState != 1) loadState = 2
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (loadState == 2) loadState = 3
                if (isClearHistory && loadState == 3) {
                    // This runs after the page finishes, so the new page is kept as the only
                    // entry. The flag is then reset so it happens only once.
                    clearHistory()
                    isClearHistory = false
                }
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                WebManagers.translateWebListener?.onLoadResource()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (loadState < 2) return
                // The tab is matched by identity, and a view that is not in the list reports
                // nothing.
                val index = WebManagers.webPageLists.find { it.webView === this@TranslateWeb }?.index ?: return
                WebManagers.translateWebListener?.onProgressChanged(newProgress, index)
            }
        }
    }

    fun isIdle() = loadState == 0

    fun isStopped() = loadState == 1

    // A web address loads as it is (https added when it has no scheme); other text is searched for
    fun startLoad(text: String) {
        // Set before loadUrl so that an earlier stop no longer blocks onPageStarted.
        loadState = 2
        // Text such as "hello world" is not an address, so it becomes a search, encoded as
        // hello+world.
        loadUrl(
            if (URLUtil.isNetworkUrl(text)) text
            else if (Patterns.WEB_URL.matcher(text).matches()) "https://$text"
            else "https://www.google.com/search?q=" + URLEncoder.encode(text, "UTF-8")
        )
    }

    fun stop() {
        stopLoading()
        // Set after stopLoading. onPageFinished only advances from 2, so the state stays 1.
        loadState = 1
    }
}
