/*
 * Runs the VPN connect screen: it gets VPN permission, waits for a server to be chosen, starts the
 * service and plays a timed progress animation, with ads around connecting and leaving. The
 * "autoConnect" extra leads to requestPermission, then to connect either directly or after the
 * system consent screen returns through onActivityResult. The connect coroutine is stored in
 * VPNCore.connectJob so the animation can cancel it if progress fills before a connection exists.
 * changeToConnected and changeToNormal are the two resting UI states, and both re-enable the
 * buttons through setEnable. The servers listener is added in initData and removed in onDestroy.
 */
package com.system.toerax.translator100.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.Core
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.lastBackToIndexAdShowTimes
import com.system.toerax.translator100.adCore.lastVNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.Server
import com.system.toerax.translator100.databinding.ActivityVpnBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.isNetworkAvailable
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.utils.showToast
import com.system.toerax.translator100.vpn.VPNCore
import com.translateplus.world.language.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class VpnActivity : BaseActivity<ActivityVpnBinding>() {

    /**
     * Pending delayed re-enable of the buttons; setEnable(false) cancels it so an earlier enable
     * cannot fire during a new connect.
     */
    var clickJob: Job? = null
    /**
     * The progress animator of the current connect attempt, cancelled by both resting UI states.
     */
    var animation: ValueAnimator? = null

    /**
     * Same instance is added to and removed from VPNCore.stateCallbackList, so removal in
     * onDestroy matches.
     */
    val onServersChanged = VpnActivityServersListener(this)

    /**
     * Starts true and only becomes false in onResume.
     */
    var isPaused = true
    /**
     * Suspends until ServerSelectionCoroutine resumes the continuation it is given; a null result
     * means no server, which connect treats as a failed attempt.
     */
    private suspend fun getFastServers(): Server? = suspendCancellableCoroutine { co ->
        val servers = VPNCore.getServers()
        lifecycleScope.launch {
            ServerSelectionCoroutine(servers, co, this@VpnActivity).run()
        }
    }

    fun showConnectAd(needToResult: Boolean, isConnected: Boolean) {
        lifecycleScope.launch { ShowConnectAdCoroutine(this@VpnActivity, needToResult, isConnected).run() }
    }

    /**
     * Cancelling the animator also runs its onAnimationEnd listeners, so the percentage text is
     * set to "100" here as well.
     */
    fun changeToConnected() {
        animation?.cancel()
        binding.vpnStatusImageView.setImageResource(R.mipmap.icon_vpn_con)
        binding.vpnStatusTextView.text = "Successful Connection"
        binding.vpnStatusTextView.setTextColor(Color.parseColor("#222222"))
        binding.connectedServerView.visibility = VISIBLE
        binding.connectingProgressView.visibility = GONE
        binding.vpnButtonText.text = "VPN is ON"
        binding.connectingProgressViewMark.visibility = GONE
        setEnable(true)
        binding.connectedServerView.text = VPNCore.fastServer.name
        // Fills the bar by copying max, which getAnimation set to the animation duration.
        binding.progressBar.progress = binding.progressBar.max
    }

    fun changeToNormal() {
        animation?.cancel()
        binding.vpnStatusImageView.setImageResource(R.mipmap.icon_vpn_normal)
        binding.vpnStatusTextView.visibility = VISIBLE
        binding.connectedServerView.visibility = VISIBLE
        binding.connectingProgressViewMark.visibility = GONE
        binding.connectingProgressView.visibility = GONE
        binding.vpnStatusTextView.text = "VPN is disconnected"
        binding.connectedServerView.text = "Fastest Server"
        binding.vpnButtonText.text = "Start Connect"
        binding.vpnStatusTextView.setTextColor(Color.parseColor("#222222"))
        binding.progressBar.progress = 0
        setEnable(true)
    }

    /**
     * Does nothing but toast when there is no network. Buttons stay disabled until one of the
     * resting states is reached, which keeps back and repeat clicks out while connecting.
     */
    fun connect() {
        if (!isNetworkAvailable()) {
            showToast("Turn on network for VPN.")
            return
        }
        FireBaseHelper.logEvent("c_connect", null)
        AdLoadManager.send(native, null)
        animation = getAnimation(14 * 1000)
        binding.vpnStatusImageView.setImageResource(R.mipmap.icon_vpn_normal)
        binding.vpnStatusTextView.text = "Connecting…"
        binding.vpnButtonText.text = "Connecting…"
        binding.vpnStatusTextView.setTextColor(Color.parseColor("#B6C2D5"))
        binding.connectedServerView.visibility = GONE
        binding.connectingProgressView.visibility = VISIBLE
        setEnable(false)
        binding.connectingProgressViewMark.visibility = VISIBLE
        // Kept in VPNCore so the animation update listener can cancel this job on timeout.
        VPNCore.connectJob = lifecycleScope.launch {
            val isSuc: Boolean
            try {
                val result = getFastServers()
                if (result == null) {
                    isSuc = false
                    showToast("Sorry, please try to connect again.")
                    changeToNormal()
                } else {
                    isSuc = true
                    Core.startService()
                    val plus = VPNCore.fastServer.ip
                    val bundle = Bundle().apply {
                        putString("plus", plus)
                    }
                    FireBaseHelper.firebaseAnalytics.logEvent("c_connect_success_2", bundle)
                    log("FireBase", " c_connect_success_2    plus = $plus ")
                }
                // Runs on both success and the null-server path, with the same flag for both
                // arguments.
                showConnectAd(isSuc, isSuc)
            } catch (e: Throwable) {
                if (VPNCore.isConnected()) changeToConnected()
                else changeToNormal()
            }
        }
    }

    override fun getVB(): ActivityVpnBinding =
        ActivityVpnBinding.inflate(layoutInflater)

    /**
     * With the 14000 passed by connect, the value runs linearly from 4200 (0.3 × 14000) to 14000
     * over 14000 ms, and the progress bar max is set to 14000 when it starts.
     */
    fun getAnimation(duration: Int): ValueAnimator {
        return ObjectAnimator.ofInt((0.3 * duration).toInt(), duration).apply {
            // 时间插值器，匀速
            interpolator = LinearInterpolator()
            this.duration = duration.toLong()
            addUpdateListener(VpnActivityProgressListener(this@VpnActivity, duration))
            addUpdateListener {
                // Timeout check: a full bar without a connection ends the attempt and resets the
                // screen.
                if (binding.progressBar.progress == binding.progressBar.max && !VPNCore.isConnected()) {
                    VPNCore.connectJob?.cancel()
                    changeToNormal()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.progressBar.max = duration
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.connectingProgressView.text = "100"
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    override fun initData(intent: Intent?) {
        // Posted so the permission request runs after the view is attached. The "autoConnect" extra
        // is ignored if the VPN is already up.
        binding.rootView.post {
            // Only a true extra starts the flow; a missing intent or extra compares as not true.
            if (intent?.getBooleanExtra("autoConnect", false) == true && !VPNCore.isConnected()) {
                requestPermission()
            }
        }
        // Registered here and removed in onDestroy.
        VPNCore.stateCallbackList += onServersChanged
    }

    override fun initView() {
        binding.toolBar.addStatusBarTopPadding()
        binding.vpnButton.setOnClickListener(VpnActivityConnectClickListener(this))

        binding.back.setOnClickListener(VpnActivityClickListener(this))
        // Chooses the starting UI from the live connection state, so reopening the screen while
        // connected shows the connected view.
        if (VPNCore.isConnected()) {
            changeToConnected()
        } else {
            changeToNormal()
        }
        AdLoadManager.send(inter, null)
    }

    fun requestPermission() {
        // prepare returns null when consent was already granted, so connect runs at once;
        // otherwise the consent screen is started with request code 1.
        VpnService.prepare(this)?.let {
            startActivityForResult(it, 1)
            FireBaseHelper.logEvent("c_permission", null)
        } ?: run {
            connect()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled, matching requestPermission; connect runs only when the
        // user accepted.
        if (requestCode == 1) {
            FireBaseHelper.logEvent("c_permission_success", null)
            if (resultCode == RESULT_OK) {
                connect()
            }
        }
    }

    override fun onBackPressed() {
        // While a connect is in progress the button is disabled and back presses are ignored.
        if (binding.vpnButton.isEnabled) {
            // A back ad is tried only when more than 11000 ms have passed since the last one; if
            // no InterAd is cached for backIndex, the screen closes at once.
            if (System.currentTimeMillis() - lastBackToIndexAdShowTimes > 11000) {
                val adInstance = AdCache.getCache(AdPosition.inter, PositionCtrl.backIndex)
                if (adInstance is InterAd) {
                    adInstance.show(this@VpnActivity, BackAdLoadAction, BackAdFinishAction(this))
                } else {
                    finish()
                    FireBaseHelper.logEvent("homepage_return", null)
                }
            } else {
                finish()
                FireBaseHelper.logEvent("homepage_return", null)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        VPNCore.stateCallbackList -= onServersChanged
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Asks for a native ad with a show action only when more than 11000 ms have passed since
        // the last one was shown; otherwise nothing is requested.
        if (System.currentTimeMillis() - lastVNativeAdShowTimes > 11000) {
            AdLoadManager.send(native, ShowNativeAdAction(this))
        }
        isPaused = false
        AdLoadManager.send(inter, null)
        FireBaseHelper.logEvent("c_show", null)
    }

    /**
     * Enabling is delayed 400 ms; disabling is immediate.
     */
    fun setEnable(enable: Boolean) {
        if (enable) {
            clickJob = lifecycleScope.launch {
                try {
                    delay(400)
                    binding.back.isEnabled = true
                    binding.vpnButton.isEnabled = true
                } catch (e: Throwable) {
                    binding.back.isEnabled = false
                    binding.vpnButton.isEnabled = false
                }
            }
        } else {
            clickJob?.cancel()
            binding.vpnButton.isEnabled = false
            binding.back.isEnabled = false

        }
    }

}
