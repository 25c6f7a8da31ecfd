/*
 * Runs the launch screen. It prunes stored counters, logs the launch, starts install attribution,
 * and then decides whether to bring up the VPN before the progress bar runs. If the VPN step is
 * off or already connected, it preloads ads and starts the bar. Otherwise it asks for VPN
 * permission and then calls connect(), which pings the server list, saves one answering server as
 * a profile and starts the service. The bar runs in two stages: preAnimation up to 8400, then
 * launchAnimation up to 14000, which shows a cached interstitial or opens the main screen. onStop
 * rewinds both stages and onRestart repeats the whole decision.
 */
package com.system.toerax.translator100.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.VpnService
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.clickLimitMMkv
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.isLimited
import com.system.toerax.translator100.adCore.mmkv
import com.system.toerax.translator100.app.ActivityLifeCycleWatcher
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.Server
import com.system.toerax.translator100.databinding.ActivitySplashBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.firebase.RemoteHelper
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.utils.isNetworkAvailable
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.vpn.VPNCore
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Set when the connect job starts and used to log the elapsed whole seconds; for example, 2.7
     * s is logged as "2".
     */
    var startConnectTimes = 0L
    /**
     * Any permission result restarts the first progress stage. A granted permission moves on to
     * connect(), while a refused one only preloads ads.
     */
    val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            preAnimation.start()
            if (it.resultCode == RESULT_OK) connect() else AdLoadManager.preload()
        }

    override fun initView() {
        //清除过期数据
        clickLimitMMkv.apply {
            // A missing "doubleTime" decodes to 0, so the click-limit store is cleared both when
            // the stamp is absent and when it is at least two days (172,800,000 ms) old.
            if (System.currentTimeMillis() - decodeLong("doubleTime", 0) >= 1000 * 60 * 60 * 24 * 2) {
                clearAll()
            }
        }
        // A stored open time at least one day old wipes the general store and writes a fresh
        // stamp. A missing stamp only writes one.
        mmkv.decodeLong("appOpenTime", 0).also { time ->
            if (time != 0L) {
                if (System.currentTimeMillis() - time >= 1000 * 60 * 60 * 24) {
                    mmkv.clearAll()
                    mmkv.encode("appOpenTime", System.currentTimeMillis())
                }
            } else {
                mmkv.encode("appOpenTime", System.currentTimeMillis())
            }
        }


        FireBaseHelper.logLaunch()

        // 14000 is launchAnimation's end value, so a complete run fills the bar exactly.
        binding.progressBar.max = 8400 + 5600

        //参与设备归因
        isChangedAnimation = false
        // launchAnimation polls this job's isCompleted to decide when to skip ahead. Clearing
        // isChangedAnimation just before this allows that skip once.
        installReferrerHelperJob = lifecycleScope.launch {
            InstallReferrerHelper.instance.isStickModel(14000)
        }
        connectVpn()
    }

    //检查是否连接
    fun connectVpn() {
        // Only an empty value counts as on. Otherwise the value is parsed with toBoolean, so
        // "TRUE" keeps the VPN step, while "false" or "abc" skips it and only preloads and
        // animates.
        if (RemoteHelper.remoteConfig.getString("remote_cfg_loading_connect").let {
                if (it.isNotEmpty()) runCatching { it.toBoolean() }.getOrElse { (0..1).random() == 1 } else true
            }.not()) {
            //开始预加载
            AdLoadManager.preload()
            //开始进度条动画
            preAnimation.start()
            return
        }

        if (VPNCore.isConnected()) {
            //开始预加载
            AdLoadManager.preload()
            //开始进度条动画
            preAnimation.start()
            return
        }
        //开始连接VPN
        val intent = VpnService.prepare(this)
        // A non-null intent means permission is still needed. The bar is zeroed 500 ms later, and
        // the launcher callback restarts the animation. A null intent means permission is already
        // held.
        if (intent != null) {
            lifecycleScope.launch {
                delay(500)
                binding.progressBar.progress = 0
            }
            vpnPermissionLauncher.launch(intent)
            FireBaseHelper.logEvent("la_jk_3")
        } else {
            preAnimation.start()
            connect()
        }
    }


    /**
     * Makes the skip in launchAnimation happen at most once per run. initView and onRestart reset
     * it.
     */
    var isChangedAnimation = false
    var installReferrerHelperJob: Job? = null

    //开始
    fun connect() {
        // Returns without starting the connect job. Both callers have already started
        // preAnimation, so the bar still advances.
        if (!isNetworkAvailable()) {
            //开始预加载
            AdLoadManager.preload()
            return
        }
        FireBaseHelper.logEvent("la_five_2")
        // Stored in VPNCore.connectJob so the listener registered below can join it.
        VPNCore.connectJob = lifecycleScope.launch {
            runCatching {
                startConnectTimes = System.currentTimeMillis()
                //获取最快节点并连接
                val server = getFastServers()
                // When no server answered its ping, the service is not started and no timing is
                // logged.
                if (server != null) {
                    //连接vpn
                    Core.startService()
                    FireBaseHelper.logEvent("la_five_3") {
                        putString("wi", VPNCore.fastServer.ip)
                    }
                    val time = ((System.currentTimeMillis() - startConnectTimes) / 1000).toString()
                    FireBaseHelper.logEvent("lad_v_ti") {
                        putString("wi", time)
                    }
                }
            }
        }
        // The ad preload waits for the connect job plus 300 ms, so it starts only after the
        // connection attempt ends. A listener from an earlier connect is replaced, not kept.
        onServersChangedListener?.let { VPNCore.stateCallbackList.remove(it) }
        onServersChangedListener = VPNCore.OnServersChanged {
            lifecycleScope.launch {
                VPNCore.connectJob?.join()
                delay(300)
                AdLoadManager.preload()
            }
        }
        VPNCore.stateCallbackList.add(onServersChangedListener!!)
    }

    var onServersChangedListener: VPNCore.OnServersChanged? = null

    fun startToMainActivity() {
        // If the app is not in front, the splash screen stays open. Otherwise IndexActivity starts
        // only when none is already on the stack, and the splash always finishes.
        if (ActivityLifeCycleWatcher.isInFront().not()) return
        ActivityLifeCycleWatcher.stack.any { it::class.java == IndexActivity::class.java }.let {
            if (it.not()) startActivity(
                Intent(
                    this,
                    IndexActivity::class.java
                )
            )
        }
        finish()
    }


    //预动画
    val preAnimation =
        ObjectAnimator.ofInt(0, 5600 + 2800).apply {
            // Runs linearly from 0 to 8400 over 3500 ms. cancel() also delivers onAnimationEnd, so
            // the isInFront check stops onStop from chaining into the second stage.
            duration = 3500
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (ActivityLifeCycleWatcher.isInFront()) {
                        launchAnimation.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

    //开屏动画
    val launchAnimation =
        ObjectAnimator.ofInt(5600 + 2800, 9000 + 5000).apply {
            // Runs linearly from 8400 to 14000 over 10500 ms.
            interpolator = LinearInterpolator()
            duration = 10500
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value
                // While an interstitial request is in flight, not limited and with nothing cached,
                // the jump below is held back so the ad has time to load.
                if (inter.isRequest.get() && !isLimited(AdPosition.inter) && AdCache.isEmpty(AdPosition.inter)) {
                    return@addUpdateListener
                }
                if (installReferrerHelperJob?.isCompleted == true && !isChangedAnimation) {
                    isChangedAnimation = true
                    // Jumping to 9000 ms moves the value to 8400 + 5600 × 9000 / 10500 = 13200,
                    // leaving 1500 ms to run.
                    it.currentPlayTime = 9000
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // This also fires on cancel. A cached interstitial is shown, its show callback
                // forwards inter to AdLoadManager, and closing it opens the main screen. With no
                // cached ad, the main screen opens directly.
                override fun onAnimationEnd(animation: Animator) {
                    ((AdCache.getCache(AdPosition.inter, PositionCtrl.loading)) as? InterAd)
                        ?.show(this@SplashActivity,
                            showAction = {
                                AdLoadManager.send(inter)
                            },
                            closeAction = {
                                startToMainActivity()
                            }) ?: startToMainActivity()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

    //获取最快的服务器
    private suspend fun getFastServers(): Server? = suspendCancellableCoroutine { continuation ->
        val servers = VPNCore.getServers()
        // Each server is pinged in its own child on IO. withTimeoutOrNull waits for all children
        // for up to 9000 ms, and on timeout it cancels the unfinished ones, leaving their
        // delayTime as already set.
        lifecycleScope.launch {
            // 最多等待 9 秒完成所有服务器的测速
            withTimeoutOrNull(3 * 3000) {
                launch(Dispatchers.IO) {
                    servers.forEach { server ->
                        launch {
                            pingServer(server)
                        }
                    }
                }
            }
            // A null or non-positive delayTime excludes a server. One of the remaining servers is
            // picked at random, and an empty result resumes with null.
            val s = servers.filter { (it.delayTime ?: 0.0) > 0 }.randomOrNull()
            if (s == null) {
                continuation.resume(null)
                return@launch
            }
            FireBaseHelper.logEvent("la_five_4")
            // proxyApps is true unless the stored isStickModel equals 1, and the default of 2
            // gives true. The id is reset to 0 before create, then replaced by the returned row
            // id, which is also written to DataStore.profileId.
            Profile().apply {
                name = s.name
                host = s.ip
                remotePort = 1807
                password = "YOUR_SERVER_PASSWORD"
                method = "chacha20-ietf-poly1305"
                proxyApps = InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel", 2) != 1
                VPNCore.fastServer = s
                id = 0
                // Falls back to 0 when the DAO returns no next order.
                userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                id = PrivateDatabase.profileDao.create(this)
                DataStore.profileId = id
                log("ping", "final choose server-->${s.name}   ip=${s.ip} delayTime=${s.delayTime}")
            }
            continuation.resume(s)
        }
    }

    private suspend fun pingServer(server: Server) {
        log("ping", "${server.name}   ip=${server.ip}")
        server.ip.let { ip ->
            FireBaseHelper.logEvent("la_jk_1") {
                putString("wi", ip)
            }
        }
        // delayTime is overwritten even with null. The second event is logged only when a ping
        // time came back.
        VPNCore.getPingTime(server.ip, 3).apply {
            server.delayTime = this
            this?.let {
                server.ip.let { ip ->
                    FireBaseHelper.logEvent("la_jk_2") {
                        putString("wi", ip)
                    }
                }
            }
        }
        log("ping", "${server.name}   ip=${server.ip} delayTime=${server.delayTime}")
    }

    override fun getVB(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    /**
     * Removes the listener so VPNCore no longer calls into this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        onServersChangedListener?.let {
            VPNCore.stateCallbackList.remove(it)
        }
    }

    /**
     * installReferrerHelperJob is not relaunched here. If it has already completed, the skip in
     * launchAnimation occurs again on this run.
     */
    override fun onRestart() {
        super.onRestart()
        isChangedAnimation = false
        FireBaseHelper.logLaunch()
        connectVpn()
    }


    /**
     * Both stages are cancelled and rewound to 0 so a restart runs the bar from the beginning.
     * Their end callbacks still fire, but they are gated by being in front.
     */
    override fun onStop() {
        super.onStop()
        preAnimation.cancel()
        preAnimation.currentPlayTime = 0
        launchAnimation.cancel()
        launchAnimation.currentPlayTime = 0
    }

    /**
     * The empty body without a super call stops the back button from leaving the splash screen.
     */
    override fun onBackPressed() {
    }
}
