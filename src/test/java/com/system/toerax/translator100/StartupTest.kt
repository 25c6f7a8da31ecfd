/*
 * Tests the launch path and the background services that run at startup. Two tests run the app
 * through AppHost from the launcher to the home screen, with and without the VPN connection step,
 * which is turned off through a system property. Another builds the home screen alone to check
 * that returning from the background starts the splash again. The rest drive single helpers: the
 * install referrer query against a fake store service, the ad-event sender against a MockWebServer
 * it is redirected to, and the IP lookup; they poll the main looper while background threads work.
 */
package com.system.toerax.translator100

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.system.toerax.translator100.tba.AdEventServers
import com.system.toerax.translator100.tba.HttpClient
import com.system.toerax.translator100.tba.IpServers
import com.system.toerax.translator100.tba.bean.AdBean
import com.system.toerax.translator100.tba.bean.AdEventBean
import com.system.toerax.translator100.tba.bean.Macaque
import com.system.toerax.translator100.tba.bean.Woodshed
import com.system.toerax.translator100.tba.db.AppDatabase
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.ui.SplashActivity
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.vpn.VPNCore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import sun.misc.Unsafe
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Firebase.analytics here keeps logged events as pairs; only the names, the first element of
     * each pair, are compared.
     */
    private val events get() = Firebase.analytics.events.map { it.first }

    @After
    fun clear() {
        // Cleared after every test so that turning the VPN step off does not carry into later
        // tests in the same JVM.
        System.clearProperty("remote.remote_cfg_loading_connect")
    }

    private fun startToHome(): AppHost {
        ShadowVpnService.setPrepareResult(null)
        val host = AppHost().launch()
        // Reaching home within 40 seconds is itself asserted, and interstitials are closed on the
        // way.
        assertTrue(host.runUntil(40.0) { (host.front as? AdActivity)?.finish(); host.front is IndexActivity })
        return host
    }

    @Test
    fun splashConnectsTheVpnAndReachesHome() {
        // Cleared first so that the event names checked below come from this start.
        Firebase.analytics.events.clear()
        startToHome()
        assertTrue(VPNCore.isConnected())
        assertEquals("127.0.0.1", VPNCore.fastServer.ip)
        assertTrue(events.containsAll(listOf("loading_c", "la_five_3")))
        assertTrue(Firebase.analytics.userProperties.containsKey("findme"))
    }

    @Test
    fun withoutTheVpnSettingTheSplashGoesHomeWithoutConnecting() {
        // Set before launch so the splash reads it when it decides whether to connect.
        System.setProperty("remote.remote_cfg_loading_connect", "false")
        startToHome()
        assertFalse(VPNCore.isConnected())
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplashAgain() {
        // No launcher run here, so the process state is reset by hand.
        AppHost.newProcess()
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        // Drains the activities the home screen started while being created, so the next one read
        // is the one started by the restart.
        while (shadowOf(app).nextStartedActivity != null) continue
        // Pausing and stopping the only activity sends the app to the background; restart brings
        // it back to the front.
        home.pause().stop()
        home.restart()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun referrerMode(referrer: String?, timeOut: Long = 14000): Boolean? {
        // Fakes the store's referrer service so the install referrer client finds and binds it.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            longVersionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            // Answers the referrer query with the given string as install_referrer.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
        // With no referrer, binding throws instead, so no answer ever arrives.
        if (referrer == null) shadowOf(app).setThrowInBindService(SecurityException())
        // Cleared on each call so the mode is decided anew and not read from an earlier call's
        // stored value.
        InstallReferrerHelper.instance.mmkv.clearAll()
        var result: Boolean? = null
        // The coroutine runs on the main looper, so it only progresses while the looper is idled
        // below.
        MainScope().launch { result = InstallReferrerHelper.instance.isStickModel(timeOut) }
        // The clock moves 100 ms past the time limit, so the query either finishes or times out
        // before result is read; null would mean neither happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeOut + 100))
        return result
    }

    @Test
    fun installReferrerDecidesTheMode() {
        assertEquals(true, referrerMode("utm_source=google-play&gclid=abc"))
        // A true decision is stored as 1 and a false one as 2.
        assertEquals(1, InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel"))
        assertEquals(false, referrerMode("utm_source=google-play&utm_medium=organic"))
        assertEquals(2, InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel"))
        // no answer within the time limit
        assertEquals(false, referrerMode(null, 1000))
        // The store was cleared before this call, so the 2 here was written by the timed-out
        // query.
        assertEquals(2, InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel"))
    }

    @Test
    fun anEventThatFailsTwiceIsStoredThenFlushedInOneRequest() {
        val server = MockWebServer()
        val field = HttpClient::class.java.getDeclaredField("client")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        // The static client field is written through Unsafe with a copy of the client whose
        // interceptor sends each request to the mock server over plain http, keeping path and
        // query.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), HttpClient.client.newBuilder().addInterceptor {
            it.proceed(it.request().newBuilder().url(it.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()).build())
        }.build())
        // newProcess also releases AdEventServers.lock if an earlier test left it held.
        AppHost.newProcess()
        val dao = AppDatabase.instance.dataDao()
        dao.delete(dao.getAll())
        // Two 500 answers make both attempts of the send fail, after which the event is expected
        // in the database.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500).setBody("busy")) }
        AdEventServers.send(AdEventBean(Macaque(), "id-1", Woodshed(mackinac = "id-1"),
            AdBean(apse = "unit", arcadia = 10, danube = null, eyesore = "inter", limp = "1", mercedes = null, wife = "admob")))
        val looper = shadowOf(Looper.getMainLooper())
        // Polls up to 40 times, sleeping 50 ms and moving the main looper 100 ms each time, and
        // stops waiting once a row is stored.
        repeat(40) { if (dao.getAll().isEmpty()) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) } }
        assertEquals(listOf("id-1"), dao.getAll().map { it.uuid })
        assertEquals(2, server.requestCount)
        // A single idle connection shows that both error responses were read to the end and the
        // connection was reused.
        assertEquals(1, HttpClient.client.connectionPool.idleConnectionCount()) // both answers closed, one connection

        // An empty response answers the flush with status 200.
        server.enqueue(MockResponse())
        // sendFromDb is a suspending call, so it is started in a coroutine on the main looper,
        // which the loop below idles.
        MainScope().launch { AdEventServers.sendFromDb() }
        repeat(40) { if (dao.getAll().isNotEmpty()) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) } }
        assertTrue(dao.getAll().isEmpty())
        // The first two requests are the failed sends; the third is the flush.
        server.takeRequest(); server.takeRequest()
        val flush = server.takeRequest()
        // The stored event's uuid appears in the flush body under the mActive key.
        assertTrue(flush.body.readUtf8().contains("\"mActive\":\"id-1\""))
        assertTrue(flush.requestUrl!!.queryParameterNames.contains("nasty"))
        server.shutdown()
    }

    // The IP lookup asks again after a body that isn't JSON
    @Test
    fun ipLookupRetriesAnAnswerThatIsNotJson() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("<html>busy</html>"))
        server.enqueue(MockResponse().setBody("{\"ip\":\"203.0.113.7\"}"))
        // The first answer is HTML and cannot be parsed; the lookup must ask again to reach the
        // JSON answer.
        IpServers.send(OkHttpClient(), Request.Builder().url(server.url("/")).build())
        val looper = shadowOf(Looper.getMainLooper())
        // localIp stays empty until a JSON answer is parsed; the clock moves a second per pass so
        // any retry delay elapses.
        repeat(40) { if (IpServers.localIp.isEmpty()) { Thread.sleep(50); looper.idleFor(Duration.ofSeconds(1)) } }
        assertEquals("203.0.113.7", IpServers.localIp)
        server.shutdown()
    }
}
