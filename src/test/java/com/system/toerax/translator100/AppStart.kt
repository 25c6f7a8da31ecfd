package com.system.toerax.translator100

import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.vpn.VPNCore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVpnService

// The start command (README): runs the app from its launcher until the home screen is in front
@RunWith(RobolectricTestRunner::class)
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
    }
}
