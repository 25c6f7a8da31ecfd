package com.system.toerax.translator100

import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.vpn.VPNCore
import com.translateplus.world.language.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

// The start command (README): runs the app from its launcher until the home screen is in front
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        ShadowVpnService.setPrepareResult(null) // the VPN was allowed on an earlier run
        val host = AppHost().launch()
        var shown: Any? = null
        host.runUntil(60.0) {
            host.front?.takeIf { it != shown }?.let { shown = it; println("Screen: ${it.javaClass.simpleName} ${host.texts()}") }
            // A person closes the interstitial ad
            (host.front as? AdActivity)?.run { println("Ad closed"); finish() }
            host.front is IndexActivity
        }
        host.runUntil(1.0)
        println("VPN: ${VPNCore.currentState} ${VPNCore.fastServer.name} ${VPNCore.fastServer.ip}")
        println("Front: ${host.front?.javaClass?.simpleName}")
        host.texts().forEach { println("  $it") }
        // A person types a text to translate (-Dstart.text=...) or photographs words (-Dcamera.image=FILE)
        System.getProperty("start.text")?.let { text ->
            translate(host, R.id.textTransButton) { host.front!!.findViewById<TextView>(R.id.editText)!!.text = text; R.id.translateButton }
        }
        System.getProperty("camera.image")?.let {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
            translate(host, R.id.ocrTransButton) { R.id.takePhoto }
        }
    }

    // From home: opens the screen, then presses its button (a second time once the models are fetched)
    private fun translate(host: AppHost, open: Int, input: () -> Int) {
        while (host.front !is IndexActivity) host.front!!.finish().also { host.runUntil(0.5) }
        host.front!!.findViewById<View>(open)!!.performClick()
        host.runUntil(2.0)
        val screen = host.front
        repeat(2) {
            host.front!!.findViewById<View>(input())!!.performClick()
            host.runUntil(40.0) {
                (host.front as? AdActivity)?.finish()
                host.front != screen || ShadowToast.getLatestToast() != null ||
                    screen?.findViewById<View>(R.id.resultPanel)?.visibility == View.VISIBLE
            }
            host.runUntil(1.0)
            ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") } ?: return println("Screen: ${host.front?.javaClass?.simpleName} ${host.texts()}")
            ShadowToast.reset()
            if (host.front != screen) host.front!!.finish()
            host.runUntilFront(screen!!.javaClass)
        }
    }
}
