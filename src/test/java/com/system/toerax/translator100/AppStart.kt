package com.system.toerax.translator100

import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.ui.IndexActivity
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
        host.runUntil(60.0) {
            // A person closes the interstitial ad
            (host.front as? AdActivity)?.run { println("Ad shown: ${host.texts()}, closed"); finish() }
            host.front is IndexActivity
        }
        host.runUntil(1.0)
        println("Front: ${host.front?.javaClass?.simpleName}")
        host.texts().forEach { println("  $it") }
    }
}
