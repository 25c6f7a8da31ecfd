/*
 * Robolectric tests of the ad flow, each starting from the config set in config. They cover
 * loading an interstitial whose first unit fails, showing it with its callbacks, a native ad
 * reaching the home screen, the click and show limits, and the expiry and per-mode switches. The
 * config goes in as Base64 in a system property just before AdDataStore.initAdCfg. Ads run on the
 * main looper, which idle advances.
 */
package com.system.toerax.translator100

import android.os.Looper
import android.util.Base64
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdDataStore
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.clickLimitMMkv
import com.system.toerax.translator100.adCore.getShowTimes
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.isLimited
import com.system.toerax.translator100.adCore.mmkv
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.utils.InstallReferrerHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun config() {
        // Two shows, two clicks, ads kept 60 s; the clean interstitial shows only in the stick mode
        val cfg = """{"expireTime":60,"showTimes":2,"clickTimes":2,
            "positionCtrl":[{"position":"cleanInter","google":false,"normal":true}],
            "inter":[{"id":"","priority":1,"platFrom":"admob","type":"inter"},{"id":"unit-inter","priority":2,"platFrom":"admob","type":"inter"}],
            "native":[{"id":"unit-native","priority":1,"platFrom":"admob","type":"native"}]}"""
        // NO_WRAP keeps the encoded config on a single line.
        System.setProperty("remote.remote_cfg_ads_v2", Base64.encodeToString(cfg.toByteArray(), Base64.NO_WRAP))
        AdDataStore.initAdCfg()
        AppHost.newProcess()
    }

    @After
    fun clear() {
        // Removed so that this config does not linger after the test.
        System.clearProperty("remote.remote_cfg_ads_v2")
    }

    /**
     * Runs the main-looper tasks due within ms milliseconds of paused time; with 0, only those
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun loadInter(): InterAd {
        var done = false
        // The callback marks that loading ended, and the ad is then taken from the cache for the
        // loading position.
        AdLoadManager.send(inter) { done = true }
        idle()
        assertTrue(done)
        return AdCache.getCache(AdPosition.inter, PositionCtrl.loading) as InterAd
    }

    @Test
    fun interstitialLoadsIsCachedAndShowsWithItsCallbacks() {
        val ad = loadInter()
        // the blank unit failed, the next one in priority order loaded
        assertEquals("unit-inter", ad.adEntity.id)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var shown = 0
        var closed = 0
        ad.show(activity, { shown++ }, { closed++ })
        // 300 ms lets the ad start its activity and report the show.
        idle(300)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, started.component?.className)
        assertEquals(1, shown)
        assertEquals(1, getShowTimes())
        // Finishing the ad activity dismisses the ad, which runs the close callback once.
        Robolectric.buildActivity(AdActivity::class.java, started).setup().get().finish()
        assertEquals(1, closed)
    }

    @Test
    fun nativeAdShowsInTheHomeScreensContainer() {
        // VpnService.prepare then returns null, the answer that means no consent is needed.
        ShadowVpnService.setPrepareResult(null)
        val host = AppHost().launch()
        // Any interstitial shown at startup is closed, until the home screen comes to the front
        // within 30 seconds.
        assertTrue(host.runUntil(30.0) { (host.front as? AdActivity)?.finish(); host.front is IndexActivity })
        // One more second lets the native ad load and be placed.
        host.runUntil(1.0)
        val container = (host.front as IndexActivity).binding.nativeAdContainer
        assertTrue(container.getChildAt(0) is NativeAdView)
        assertTrue(getShowTimes() >= 1)
    }

    @Test
    fun limitsStopAds() {
        val ad = loadInter()
        // a second click on the same ad blocks all ads for 48 hours
        ad.show(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), null, null)
        idle(300)
        val adActivity = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        // The first child of the ad activity's content is clicked once, and one click alone does
        // not limit.
        adActivity.window.decorView.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        assertFalse(isLimited(AdPosition.inter))
        (adActivity.window.decorView.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).performClick()
        assertTrue(clickLimitMMkv.decodeBool("doubleClick", false))
        assertTrue(isLimited(AdPosition.inter))
        // clearAll drops the double-click mark, so the next checks see only the counters.
        clickLimitMMkv.clearAll()

        // the show total from the config, with the clicks under their limit
        mmkv.encode("click_times", 0)
        assertFalse(isLimited(AdPosition.native))
        // With showTimes 2 in the config, a stored total of 2 reaches the limit.
        mmkv.encode("show_times", 2)
        assertTrue(isLimited(AdPosition.native))
        var done = false
        // A limited kind is not loaded, yet the callback still runs and the cache stays empty.
        AdLoadManager.send(native) { done = true }
        idle()
        assertTrue(done)
        assertTrue(AdCache.isEmpty(AdPosition.native))
        val placeholder = NativeAdmobAd(AdDataStore.getAdConfig().nativeList[0]).createView(
            Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), true, AdPosition.native)
        // For an unloaded native ad, the test expects createView to give an ImageView placeholder.
        assertTrue(placeholder is ImageView)
        // Reset so that the show limit does not carry into other tests.
        mmkv.encode("show_times", 0)
    }

    @Test
    fun expiredOrSwitchedOffAdsAreNotShown() {
        loadInter()
        // A second send finds the cached ad and returns without loading another.
        AdLoadManager.send(inter)
        idle()
        // the review mode takes the google switch, the stick mode the normal one
        InstallReferrerHelper.instance.mmkv.encode("isStickModel", 2)
        // cleanInter's google switch is false in the config, so no ad is given at this setting.
        assertNull(AdCache.getCache(AdPosition.inter, PositionCtrl.cleanInter))
        InstallReferrerHelper.instance.mmkv.encode("isStickModel", 1)
        // Each cached ad is made 61 s old, past the 60 s expireTime.
        AdCache.cacheMap[AdPosition.inter]!!.forEach { it.createTime -= 61_000 }
        // Expired ads count as absent.
        assertTrue(AdCache.isEmpty(AdPosition.inter))
        assertNull(AdCache.getCache(AdPosition.inter, PositionCtrl.cleanInter))
    }
}
