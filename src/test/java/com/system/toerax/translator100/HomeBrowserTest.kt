/*
 * Tests drive the home screen through AppHost: each test resets the process-wide tab list in
 * WebManagers, launches the app until IndexActivity is in front, then types into the search box,
 * presses buttons and settings rows, and checks views, the current tab and the tab list.
 * Robolectric's WebView never loads a page, so progress() calls the tab's WebViewClient and
 * WebChromeClient itself to stand in for the engine. Every action is followed by a short runUntil
 * so that posted work, started activities and finished activities are handled before the
 * assertions run.
 */
package com.system.toerax.translator100

import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.databinding.ActivityIndexBinding
import com.system.toerax.translator100.ui.*
import com.system.toerax.translator100.view.TranslateWeb
import com.system.toerax.translator100.web.WebManagers
import com.translateplus.world.language.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

// The home browser, its tabs, settings rows and clean, driven from the home screen
@RunWith(RobolectricTestRunner::class)
class HomeBrowserTest {
    /**
     * Set by startHome, so every test must call startHome before anything else here.
     */
    private lateinit var host: AppHost
    /**
     * Casts the front activity, so this throws while another screen such as WebManagerActivity is
     * in front; tests keep the binding returned by startHome for later use.
     */
    private val home get() = host.front as IndexActivity
    /**
     * Read afresh on each use, so after a new tab is opened or another tab is chosen it refers to
     * whichever tab is current at that moment.
     */
    private val tab get() = WebManagers.currentWebLinks.webView

    private fun startHome(): ActivityIndexBinding {
        // The tabs live in a process-wide object: start from the single idle home tab of a fresh process
        WebManagers.run {
            // A fresh process would hold only the home tab, so the list is cut back to
            // indexWebLinks and that tab is made current.
            webPageLists.clear(); webPageLists.add(indexWebLinks); currentWebLinks = indexWebLinks
            // A view that still has a parent cannot be added to another layout (Android throws
            // IllegalStateException), so the tab's WebView is detached from the previous test's
            // screen before the new IndexActivity adds it.
            indexWebLinks.webView.run { loadState = 0; (parent as? ViewGroup)?.removeView(this) }
        }
        ShadowVpnService.setPrepareResult(null)
        host = AppHost().launch()
        // Any interstitial shown on the way is closed as a person would, for up to 60 seconds.
        host.runUntil(60.0) { (host.front as? AdActivity)?.finish(); host.front is IndexActivity }
        host.runUntil(0.5)
        return home.binding
    }

    private fun ActivityIndexBinding.enter(text: String) {
        // The text is set first and the search runs only when Enter is handled.
        editText.setText(text)
        // A key press sends a DOWN then an UP event; both are sent in case the listener reacts to
        // only one of them.
        editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        host.runUntil(0.3)
    }

    // Robolectric's WebView loads nothing: report the page as the engine would
    private fun progress(web: TranslateWeb, percent: Int) = shadowOf(web).run {
        // onPageStarted is sent only below 100, so progress 50 followed by 100 starts the page
        // once and finishes it once, while a single call with 100 reports progress and finish
        // without a start.
        if (percent < 100) webViewClient.onPageStarted(web, lastLoadedUrl, null)
        webChromeClient!!.onProgressChanged(web, percent)
        if (percent == 100) webViewClient.onPageFinished(web, lastLoadedUrl)
        host.runUntil(0.3)
    }

    /**
     * The settings dialog appears only after the button click has been handled, so the wait must
     * come before the fragment lookup; otherwise findFragmentByTag returns null and the cast
     * fails.
     */
    private fun ActivityIndexBinding.settingsRow(id: Int) {
        setting.performClick()
        host.runUntil(0.5)
        (home.supportFragmentManager.findFragmentByTag("SettingDialog") as DialogFragment).requireView().findViewById<View>(id)!!.performClick()
        host.runUntil(0.5)
    }

    /**
     * Looked up on whichever screen is in front, which is WebManagerActivity when the tab list is
     * meant.
     */
    private fun tabList() = host.front!!.findViewById<RecyclerView>(R.id.recyclerView)!!
    /**
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out yet,
     * hence the runUntil calls before each use.
     */
    private fun tabRow(i: Int) = tabList().findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun searchLoadsInTheCurrentTabAndBackReturnsHome() {
        val b = startHome()
        b.enter("hello world")
        // The words are URL-encoded into a search query: the space in "hello world" becomes "+",
        // giving q=hello+world.
        assertEquals("https://www.google.com/search?q=hello+world", shadowOf(tab).lastLoadedUrl)
        progress(tab, 50)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        progress(tab, 100)
        assertEquals(View.VISIBLE, b.webContainer.visibility)
        assertSame(tab, b.webContainer.getChildAt(0))
        assertTrue(b.back.isEnabled)
        // With no history in the tab, back leaves the page and shows the home screen instead of
        // going back a page.
        b.back.performClick() // no history: back to the home screen
        assertEquals(View.GONE, b.webContainer.visibility)
        assertFalse(b.back.isEnabled)
    }

    @Test
    fun shortcutLinkOpensItsSite() {
        val b = startHome()
        // Position 5 of the home shortcut list is the one expected to load the Amazon address.
        b.recyclerView.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals("https://www.amazon.com", shadowOf(tab).lastLoadedUrl)
        progress(tab, 100)
        assertSame(tab, b.webContainer.getChildAt(0))
    }

    @Test
    fun emptySearchOnlyToastsAndClearStopsTheTab() {
        val b = startHome()
        // Three spaces count as empty: the app shows a toast and the tab is not asked to load
        // anything.
        b.enter("   ")
        assertEquals("Please enter your search content.", ShadowToast.getTextOfLatestToast())
        assertTrue(tab.isIdle())
        b.enter("hello")
        b.searchView.performClick() // the clear button while the page loads
        assertEquals("", b.editText.text.toString())
        assertTrue(tab.isStopped())
        // A progress report arriving after the stop must not bring the web container back.
        progress(tab, 100) // a stopped tab's late progress leaves the home screen in front
        assertEquals(View.GONE, b.webContainer.visibility)
    }

    @Test
    fun newTabSwitchingAndClosingDownToTheLastTab() {
        val b = startHome()
        b.enter("first.example")
        progress(tab, 100)
        val first = WebManagers.currentWebLinks
        // Opening a new tab goes back to the home screen of that new, empty tab, so the count is 2
        // and the container is hidden.
        b.settingsRow(R.id.newTab)
        assertEquals("2", b.pageCount.text.toString())
        assertEquals(View.GONE, b.webContainer.visibility)
        assertFalse(b.back.isEnabled)
        b.tab.performClick()
        assertTrue(host.runUntilFront(WebManagerActivity::class.java, 5.0))
        host.runUntil(0.5)
        // The tab list puts the newest tab first: if the first tab has index 1, the list reads [2,
        // 1].
        assertEquals(listOf(first.index + 1, first.index), WebManagers.webPageLists.map { it.index }) // newest first
        tabRow(1).performClick() // back to the first tab: its page shows again
        assertTrue(host.runUntilFront(IndexActivity::class.java, 5.0))
        host.runUntil(0.5)
        assertSame(first.webView, b.webContainer.getChildAt(0))
        b.tab.performClick()
        assertTrue(host.runUntilFront(WebManagerActivity::class.java, 5.0))
        host.runUntil(0.5)
        // Row 1 is the first tab, which is current again after the switch above, so this closes
        // the open tab.
        tabRow(1).findViewById<View>(R.id.finish)!!.performClick() // close the open tab
        host.runUntil(0.3)
        assertEquals(1, tabList().adapter!!.itemCount)
        // With one tab left its close button is gone, so the list can never become empty.
        assertEquals(View.GONE, tabRow(0).findViewById<View>(R.id.finish)!!.visibility) // the last tab can't be closed
        host.front!!.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(host.runUntilFront(IndexActivity::class.java, 5.0))
        host.runUntil(0.5)
        assertEquals("1", b.pageCount.text.toString())
        assertEquals(View.GONE, b.webContainer.visibility)
        assertFalse(b.back.isEnabled)
    }

    @Test
    fun tabsScreenPlusOpensANewTab() {
        val b = startHome()
        b.enter("first.example")
        progress(tab, 100)
        b.tab.performClick()
        assertTrue(host.runUntilFront(WebManagerActivity::class.java, 5.0))
        host.runUntil(0.5)
        host.front!!.findViewById<View>(R.id.add)!!.performClick()
        assertTrue(host.runUntilFront(IndexActivity::class.java, 5.0))
        host.runUntil(0.5)
        assertEquals("2", b.pageCount.text.toString())
        assertEquals(2, WebManagers.currentWebLinks.index)
        assertTrue(tab.isIdle())
        assertEquals(View.GONE, b.webContainer.visibility)
    }

    @Test
    fun settingsCopiesThePageAddressAndOpensThePrivacyPolicy() {
        val b = startHome()
        b.enter("https://example.com/a")
        progress(tab, 100)
        b.settingsRow(R.id.copyTab)
        // Copy Tab is expected to put the current page's address on the clipboard as the first
        // item of the clip.
        val clip = home.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("https://example.com/a", clip.getItemAt(0).text.toString())
        b.settingsRow(R.id.privacy)
        assertTrue(host.runUntilFront(WebActivity::class.java, 5.0))
        assertTrue("Privacy Policy" in host.texts())
    }

    @Test
    fun cleanClosesTabsAndClearsCookies() {
        val b = startHome()
        b.settingsRow(R.id.newTab)
        // A cookie is stored before cleaning so the assertion at the end can show that it was
        // removed.
        CookieManager.getInstance().setCookie("https://example.com", "a=b")
        b.clean.performClick()
        host.runUntil(0.5)
        (home.supportFragmentManager.findFragmentByTag("CleanDialog") as DialogFragment).requireView().findViewById<View>(R.id.confirm)!!.performClick()
        assertTrue(host.runUntilFront(CleanActivity::class.java, 5.0))
        // The clean screen returns home by itself, possibly after an interstitial, which is closed
        // here.
        assertTrue(host.runUntil(30.0) { (host.front as? AdActivity)?.finish(); host.front is IndexActivity })
        host.runUntil(0.5)
        assertEquals("Clean Success", ShadowToast.getTextOfLatestToast())
        // The two tabs open before cleaning are cut back to one.
        assertEquals("1", b.pageCount.text.toString())
        assertNull(CookieManager.getInstance().getCookie("https://example.com"))
    }
}
