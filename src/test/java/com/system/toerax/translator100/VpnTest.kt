/*
 * Robolectric tests of the VPN flow from launch: the home screen's VPN button or its prompt leads
 * to the VPN screen, a tap connects or disconnects, and the result screen reports the outcome.
 * Connection state comes from VPNCore, which here runs on the stubbed shadowsocks Core, so
 * connecting needs only the main looper to advance. Remote configuration is read from System
 * properties set per test. Because those properties and `VPNCore.stateCallbackList` are
 * process-wide, `@After` clears them so no test sees another's setup.
 */
package com.system.toerax.translator100

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.dialog.VPNDialog
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.ui.TextTranslateActivity
import com.system.toerax.translator100.ui.VPNResultActivity
import com.system.toerax.translator100.ui.VpnActivity
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.vpn.VPNCore
import com.translateplus.world.language.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

// The VPN screen, its result screen and the home screen's VPN prompt, from the launcher on
@RunWith(RobolectricTestRunner::class)
class VpnTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host.
     */
    private val host = AppHost()

    @Before
    fun allowVpn() {
        // A null prepare result means `VpnService.prepare` needs no user consent, so connecting
        // goes ahead without a dialog.
        ShadowVpnService.setPrepareResult(null)
        System.setProperty("remote.remote_cfg_loading_connect", "false") // the splash leaves the VPN off
    }

    @After
    fun clear() {
        // Properties outlive the test, so each is cleared here or the next test would read it.
        System.clearProperty("remote.remote_cfg_loading_connect")
        System.clearProperty("remote.remote_cfg_servers")
        VPNCore.stateCallbackList.clear() // screens left open here must not hear later runs
    }

    // A person closes every interstitial on the way
    private fun reach(cls: Class<out Activity>, seconds: Double = 60.0) = assertTrue(host.runUntil(seconds) {
        (host.front as? AdActivity)?.finish()
        // `isInstance` also accepts subclasses of the target screen.
        cls.isInstance(host.front)
    })

    /**
     * The enabled check makes a tap during a button's lockout fail the test instead of being
     * dropped silently.
     */
    private fun tap(id: Int) = host.front!!.window.decorView.findViewById<View>(id)!!.run { assertTrue(isEnabled); performClick() }

    private fun toVpnScreen() {
        host.launch()
        reach(IndexActivity::class.java)
        tap(R.id.vpnButton)
        reach(VpnActivity::class.java)
    }

    // Connects from the VPN screen, through the result screen and back, ready for the next tap
    private fun connectAndComeBack() {
        toVpnScreen()
        // The idle label, shown before the first connection.
        assertTrue(host.texts().contains("Start Connect"))
        tap(R.id.vpnButton)
        reach(VPNResultActivity::class.java)
        // The result screen names the server the connection used.
        assertTrue(host.texts().containsAll(listOf("Successful Connection", "Local - This machine")))
        tap(R.id.back)
        reach(VpnActivity::class.java)
        // Waits up to 3 s for the VPN screen to show the connected label after coming back.
        assertTrue(host.runUntil(3.0) { "VPN is ON" in host.texts() })
        assertTrue(VPNCore.isConnected())
        host.runUntil(0.5) // the button takes taps again 400 ms after a change
    }

    @Test
    fun connectAndDisconnectReachTheResultScreen() {
        connectAndComeBack()
        tap(R.id.vpnButton)
        reach(VPNResultActivity::class.java, 10.0)
        // Disconnecting also opens the result screen, with its own label.
        assertTrue(host.texts().contains("Successful Disconnection"))
        assertFalse(VPNCore.isConnected())
        // The result screen's text-translation button still leads on to the text screen.
        tap(R.id.textTransButton)
        reach(TextTranslateActivity::class.java, 10.0)
    }

    @Test
    fun leavingWhileDisconnectingStillDisconnects() {
        connectAndComeBack()
        tap(R.id.vpnButton)
        VPNCore.connectJob!!.cancel() // as leaving the app does (ActivityLifecycleCallbacks)
        // Even with the job cancelled, the disconnect must finish within 2 s.
        assertTrue(host.runUntil(2.0) { !VPNCore.isConnected() })
    }

    @Test
    fun noNetworkOrNoServerAnsweringStaysOff() {
        System.setProperty("remote.remote_cfg_servers", "W10=") // "[]": no server to answer
        toVpnScreen()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the connection can be restored after the offline tap.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(R.id.vpnButton)
        // Offline, the tap only shows a toast and starts no connection.
        assertEquals("Turn on network for VPN.", ShadowToast.getTextOfLatestToast())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        tap(R.id.vpnButton)
        // Online but with no server to answer, the attempt is given up to 16 s to fail with the
        // retry toast.
        assertTrue(host.runUntil(16.0) { ShadowToast.getTextOfLatestToast() == "Sorry, please try to connect again." })
        host.runUntil(1.0)
        // After the failure the app stays on the VPN screen, in the idle state, and disconnected.
        assertTrue(host.front is VpnActivity)
        assertTrue(host.texts().contains("Start Connect"))
        assertFalse(VPNCore.isConnected())
    }

    @Test
    fun promptClosesAfterItsCountdownAndConnects() {
        InstallReferrerHelper.instance.mmkv.encode("isStickModel", 1) // the user the prompt is for
        host.launch()
        reach(IndexActivity::class.java)
        // The prompt must be showing within 2 s of reaching the home screen.
        assertTrue(host.runUntil(2.0) { VPNDialog.customDialog?.isShow == true })
        val close = host.front!!.window.decorView.findViewById<View>(R.id.close)!!
        // At first the close button is both disabled and hidden.
        assertFalse(close.isEnabled || close.visibility == View.VISIBLE)
        host.runUntil(3.5)
        assertFalse(close.isEnabled)
        // The close button is still locked 3.5 s in and must unlock within the next 2.5 s, so it
        // opens between 3.5 s and 6 s after the prompt appeared.
        assertTrue(host.runUntil(2.5) { close.isEnabled && close.visibility == View.VISIBLE })
        close.performClick()
        // Closing the prompt clears the static dialog reference.
        assertEquals(null, VPNDialog.customDialog)
        assertTrue((host.front as IndexActivity).binding.vpnButton.isEnabled)

        host.front!!.onBackPressed() // back offers the prompt once more
        assertTrue(VPNDialog.customDialog?.isShow == true)
        // The prompt's OK connects and leads to the result screen.
        tap(R.id.ok)
        reach(VPNResultActivity::class.java)
        assertTrue(host.texts().contains("Successful Connection"))
    }
}
