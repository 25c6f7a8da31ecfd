/*
 * Tests open OcrTransActivity from the home screen, answer the camera permission prompt through
 * Robolectric shadows, and press Take photo. Before each test, photo() draws words into a PNG file
 * and puts its path in the camera.image system property as the picture the camera takes. Each run
 * then waits for the result panel or the fail screen while closing any interstitial. The
 * permission tests rebuild the system prompt's answer by hand: they set the grant state and the
 * rationale flag, then deliver the permission controller's result intent to the screen.
 */
package com.system.toerax.translator100

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.ui.OcrTransActivity
import com.system.toerax.translator100.ui.TranslateFailActivity
import com.translateplus.world.language.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File

// Photo translation from the home screen's Photo button. The phone is Spanish, so the screen fetches
// the Spanish and English models itself; the target stays English. Photos are drawn here (real pixels
// need native graphics) and tesseract reads them.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es")
class OcrTransTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so every test gets its own AppHost and
     * launches it once.
     */
    private val host = AppHost()
    /**
     * Only valid while the photo screen is in front; reading it on another screen throws
     * ClassCastException.
     */
    private val ocr get() = host.front as OcrTransActivity

    // Points the camera at a white picture with the words in large black print
    private fun photo(words: String) {
        // At text size 110 with its baseline at y=180, a line of letters fits within the 300-pixel
        // height with white space above and below.
        val bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText(words, 40f, 180f, Paint().apply { color = Color.BLACK; textSize = 110f; isAntiAlias = true })
        }
        // Each call writes a new temporary file; it is deleted when the JVM exits.
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The property outlives the test; the next call to photo() replaces the path.
        System.setProperty("camera.image", file.path)
    }

    private fun openPhotoScreen() {
        ShadowVpnService.setPrepareResult(null)
        // launch returns the host itself, so the wait for the home screen chains directly onto it.
        host.launch().runUntil(60.0) { (host.front as? AdActivity)?.finish(); host.front is IndexActivity }
        host.front!!.findViewById<View>(R.id.ocrTransButton)!!.performClick()
        assertTrue(host.runUntilFront(OcrTransActivity::class.java))
    }

    // The person answers the system's camera permission prompt
    private fun answer(allow: Boolean, askAgainLater: Boolean = true) {
        // With false, the app sees a refusal the person asked not to be asked about again, which
        // is when "Go to Settings" is expected.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, askAgainLater)
        if (allow) shadowOf(app).grantPermissions(CAMERA) else shadowOf(app).denyPermissions(CAMERA)
        // The result code stays RESULT_OK; the grant or refusal is carried in the results array,
        // where 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        shadowOf(ocr).receiveResult(Intent("android.content.pm.action.REQUEST_PERMISSIONS").setPackage("org.robolectric.permissioncontroller"),
            Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(CAMERA))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (allow) 0 else -1)))
        host.runUntil(0.5)
    }

    /**
     * Each click is given half a second for the screen to react before the test goes on.
     */
    private fun click(id: Int) = ocr.findViewById<View>(id)!!.performClick().also { host.runUntil(0.5) }

    private fun shootUntil(done: () -> Boolean) {
        click(R.id.takePhoto)
        // 40 seconds leaves time for the recognition step and any model download.
        assertTrue(host.runUntil(40.0) { (host.front as? AdActivity)?.finish(); done() })
    }

    private val resultShown get() = ocr.findViewById<View>(R.id.resultPanel)!!.visibility == View.VISIBLE

    @Test
    fun photoOfPrintedWordsIsTranslatedAndCopied() {
        photo("hola mundo")
        openPhotoScreen()
        answer(allow = true)
        shootUntil { resultShown }
        // On failure the assertion message lists every text on the screen.
        assertTrue(host.texts().toString(), "hello world" in host.texts())
        click(R.id.copy)
        assertEquals("hello world", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied now.", ShadowToast.getTextOfLatestToast())
        // Copying also hides the result panel.
        assertFalse(resultShown)
    }

    @Test
    fun blankPhotoGoesToTheFailScreenAndBackToTheCamera() {
        // An empty string leaves a plain white picture with nothing to read.
        photo("")
        // The camera is allowed before the screen opens, so no prompt needs answering.
        shadowOf(app).grantPermissions(CAMERA)
        openPhotoScreen()
        shootUntil { host.front is TranslateFailActivity }
        host.front!!.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(host.runUntilFront(OcrTransActivity::class.java))
        host.runUntil(0.5)
        // Texts from a contentDescription are listed in square brackets, so this is the take-photo
        // button seen again.
        assertTrue("[Take photo]" in host.texts())
        assertTrue(ocr.findViewById<androidx.camera.view.PreviewView>(R.id.viewFinder)!!.bitmap != null)
    }

    @Test
    fun cameraRefusedThenRefusedForGoodThenAllowedInSettings() {
        photo("hola mundo")
        openPhotoScreen()
        answer(allow = false)
        click(R.id.takePhoto) // asks again
        assertFalse("Go to Settings" in host.texts())
        answer(allow = false, askAgainLater = false)
        assertTrue(host.texts().toString(), "Go to Settings" in host.texts())
        // OK is expected to send the person to the app's system settings page.
        click(R.id.ok)
        shadowOf(app).grantPermissions(CAMERA)
        // Coming back from the settings page is delivered as a cancelled result for the settings
        // intent, after the camera has been allowed there.
        shadowOf(ocr).receiveResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null)),
            Activity.RESULT_CANCELED, null)
        host.runUntil(0.5)
        shootUntil { resultShown }
        assertTrue(host.texts().toString(), "hello world" in host.texts())
    }
}
