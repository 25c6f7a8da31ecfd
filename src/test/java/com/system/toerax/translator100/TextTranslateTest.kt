/*
 * Robolectric tests that drive the text-translation flow under a Spanish locale. Screens are
 * reached in two ways: `textScreen` launches the app through AppHost, closing interstitials on the
 * way to the home screen, while `translate` builds TextTranslateActivity directly and taps
 * Translate. Both depend on the UserStore source and target being set before the screen is
 * created, and on the main looper being idled so posted and delayed work runs. Results are read
 * from the intents an activity started, from the latest toast, or from the WebFragment's web view
 * when no model serves the target language. LanguageManager and UserStore are shared singletons,
 * so each test sets the choices it relies on.
 */
package com.system.toerax.translator100

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.bean.*
import com.system.toerax.translator100.translateCore.LanguageManager
import com.system.toerax.translator100.translateCore.UserStore
import com.system.toerax.translator100.ui.*
import com.translateplus.world.language.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

// A Spanish phone: opening the text screen downloads the Spanish and English models
@Config(qualifiers = "es")
@RunWith(RobolectricTestRunner::class)
class TextTranslateTest {
    private val langs = LanguageManager.instance
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Throws NoSuchElementException when no language in the text table has exactly this name.
     */
    private fun lang(name: String) = langs.getTextTransLateList().first { it.name == name }
    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due in
     * that span.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    /**
     * True only when the row's mark image was created from the selected icon; a row with no
     * drawable there fails inside `shadowOf`.
     */
    private fun View.marked() = shadowOf(findViewById<ImageView>(R.id.mark)!!.drawable).createdFromResId == R.mipmap.icon_language_selected

    // Scrolls the language list to the row named
    private fun row(a: Activity, name: String, wait: () -> Unit): View {
        // A RecyclerView only creates views for rows near the visible area, so each position is
        // scrolled to and `wait` lets layout run before the children are searched.
        val list = a.v<RecyclerView>(R.id.recyclerView)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i); wait()
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.name)!!.text == name }?.let { return it }
        }
        // Reached only after every position has been tried with no child showing this name.
        throw AssertionError("no row $name")
    }

    // From the launcher to home, whose Translate button opens the text screen
    private fun textScreen(): AppHost = AppHost().also { ShadowVpnService.setPrepareResult(null) }.launch().apply {
        // Any AdActivity in front is finished on each check until the home screen is in front, for
        // at most 60 s.
        runUntil(60.0) { (front as? AdActivity)?.finish(); front is IndexActivity }
        front!!.v<View>(R.id.textTransButton).performClick()
        assertTrue(runUntilFront(TextTranslateActivity::class.java, 5.0))
        runUntil(0.5)
    }

    @Test
    fun chosenTargetLanguageIsKeptAndShown() {
        // English is stored first so that picking Spanish is a real change, and the two asserts
        // below can see it in both the label and the store.
        UserStore.lastTextTransDest = langs.englishLanguage
        val host = textScreen()
        host.front!!.v<View>(R.id.destLanguage).performClick()
        assertTrue(host.runUntilFront(LanguageActivity::class.java, 5.0))
        // Each scroll step in the list waits 0.1 s of app time.
        row(host.front!!, "Spanish") { host.runUntil(0.1) }.performClick()
        assertTrue(host.runUntilFront(TextTranslateActivity::class.java, 5.0))
        assertEquals("Spanish", host.front!!.v<TextView>(R.id.destLanguage).text)
        assertEquals("Spanish", UserStore.lastTextTransDest.name)
    }

    @Test
    fun typedSentenceIsTranslatedOnTheResultScreen() {
        // With Auto as the source, the result screen is expected to name the detected language,
        // Spanish, as the source.
        UserStore.lastTextTransSource = langs.autoLanguage
        UserStore.lastTextTransDest = langs.englishLanguage
        val host = textScreen()
        host.front!!.v<TextView>(R.id.editText).text = "hola mundo"
        host.front!!.v<View>(R.id.translateButton).performClick()
        assertTrue(host.runUntil(10.0) { (host.front as? AdActivity)?.finish(); host.front is ResultActivity })
        // The first text of the result screen is skipped; the next four are the source name, the
        // input, the target name and the output.
        assertEquals(listOf("Spanish", "hola mundo", "English", "hello world"), host.texts().drop(1).take(4))
    }

    // Each mode lists its table, marks the stored choice, has Auto Detect only for a source, stores a tap under its key
    @Test
    fun languageScreenModes() {
        // Each entry holds the picker type, the table (text or OCR) and a getter for the UserStore
        // key that picker writes.
        val modes = listOf(
            Triple(LanguageType.source, LanguageType.text) { UserStore.lastTextTransSource },
            Triple(LanguageType.dest, LanguageType.text) { UserStore.lastTextTransDest },
            Triple(LanguageType.source, LanguageType.ocr) { UserStore.lastOcrTransSource },
            Triple(LanguageType.dest, LanguageType.ocr) { UserStore.lastOcrTransDest })
        // With the store emptied, the asserts below require a source picker to mark Auto Detect
        // and a target picker to mark English.
        UserStore.mmkv.clearAll()
        for ((type, page, stored) in modes) {
            // Each lambda is a distinct object, so the identity check drops only the current
            // mode's getter.
            val others = modes.map { it.third }.filter { it !== stored }
            // Snapshot of the other three keys, used to prove a tap writes only its own key.
            val before = others.map { it().name }
            val intent = Intent(app, LanguageActivity::class.java)
                .putExtra("languageType", type).putExtra("languagePage", page)
            val a = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
            idle(1)
            val all = if (page == LanguageType.text) langs.getTextTransLateList() else langs.getOcrTransLateLists()
            // The adapter must list the whole table: the text list for a text page, the OCR list
            // otherwise.
            assertEquals(all.size, a.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            val auto = a.v<View>(R.id.autoLanguageContainer)
            if (type == LanguageType.source) assertTrue(auto.visibility == View.VISIBLE && auto.marked())
            else assertTrue(auto.visibility == View.GONE && row(a, "English") { idle(0) }.marked())
            row(a, "German") { idle(0) }.performClick()
            // A tap on a row closes the picker at once.
            assertTrue(a.isFinishing)
            assertEquals("German", stored().name)
            assertEquals(before, others.map { it().name })
        }
    }

    // The text screen, reached with a source and target chosen earlier, translates the text typed
    private fun translate(text: String, from: Language, to: Language): TextTranslateActivity {
        // Set before the activity is built, since it reads these choices when it is created.
        UserStore.lastTextTransSource = from
        UserStore.lastTextTransDest = to
        val a = Robolectric.buildActivity(TextTranslateActivity::class.java).setup().get()
        idle(1)
        // Each `nextStartedActivity` call removes one intent from the shadow's queue, so the queue
        // is empty before the tap and later reads see only what the translation started.
        while (shadowOf(a).nextStartedActivity != null) Unit // the splash a first start shows
        a.binding.editText.setText(text)
        a.binding.translateButton.performClick()
        // Two seconds let the posted translation work finish.
        idle(2)
        return a
    }

    @Test
    fun sameLanguageComesBackAsIsAndTextInTheTargetOffersTheSwap() {
        // When the source and target are the same, the result screen gets the input unchanged.
        val same = shadowOf(translate("hola", lang("Spanish"), lang("Spanish"))).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, same.component?.className)
        assertEquals("hola", same.getParcelableExtra<LanguageResult>("result")!!.result)
        // Source English, Spanish typed for a Spanish target: the fail screen, whose retry swaps the two
        val a = translate("hola mundo", lang("English"), lang("Spanish"))
        val fail = shadowOf(a).nextStartedActivityForResult
        assertEquals(TranslateFailActivity::class.java.name, fail.intent.component?.className)
        val f = Robolectric.buildActivity(TranslateFailActivity::class.java, fail.intent).setup().get()
        f.v<View>(R.id.translate).performClick()
        assertTrue(f.isFinishing)
        // Hands the fail screen's result code back to the text screen, as if it had returned.
        shadowOf(a).receiveResult(fail.intent, shadowOf(f).resultCode, null)
        assertEquals("Spanish" to "English", a.binding.sourceLanguage.text to a.binding.destLanguage.text)
    }

    @Test
    fun unknownLanguageForAutoDetectAndEmptyInputShowTheErrorToast() {
        for (text in listOf("zzz qqq", "")) {
            // Reset so the assert reads this pass's toast and not the one from the previous input.
            ShadowToast.reset()
            val a = translate(text, langs.autoLanguage, lang("English"))
            assertEquals("Sorry, please try to translate again.", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(a).nextStartedActivity)
        }
    }

    @Test
    fun noModelAndNoNetworkAsksForTheNetwork() {
        // A null active network makes the app see no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        translate("good morning", lang("English"), lang("Italian"))
        assertEquals("Turn on network for translation.", ShadowToast.getTextOfLatestToast())
    }

    // Without the target's model the page is asked and its output field read until it fills
    private fun pageOf(a: TextTranslateActivity) = (a.supportFragmentManager.findFragmentByTag("WebFragment") as WebFragment)
        .binding.webView.also { shadowOf(it).webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl); idle(1) }

    // An answer that never fills ends after 14 s as an error, and the reading stops
    @Test
    fun emptyBingAnswerShowsTheErrorToast() {
        val a = translate("good morning", lang("English"), lang("Portuguese"))
        val web = pageOf(a)
        // Spaces in the text are percent-encoded as `%20`, and the two codes follow: en for
        // English and pt for Portuguese.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("?text=good%20morning&from=en&to=pt"))
        // Nothing fills the output field, so after 14 s the wait ends with the error toast.
        idle(14)
        assertEquals("Sorry, please try to translate again.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        // The callback from the last read; if the same object is still there 2 s later, no further
        // script was evaluated.
        val lastRead = shadowOf(web).lastEvaluatedJavascriptCallback
        idle(2)
        assertSame(lastRead, shadowOf(web).lastEvaluatedJavascriptCallback)
    }

    @Test
    fun pageAnswerIsDecodedOnTheResultScreen() {
        val a = translate("good morning", lang("English"), lang("Japanese"))
        // `evaluateJavascript` hands back a JSON-encoded string, so the quotes and the `\n` and
        // `\"` escapes must be decoded to give ohayo, a newline, then "tomo" in quotes.
        shadowOf(pageOf(a)).lastEvaluatedJavascriptCallback.onReceiveValue("\"ohayo\\n\\\"tomo\\\"\"")
        idle(2)
        assertEquals("ohayo\n\"tomo\"", shadowOf(a).nextStartedActivity.getParcelableExtra<LanguageResult>("result")!!.result)
    }
}
