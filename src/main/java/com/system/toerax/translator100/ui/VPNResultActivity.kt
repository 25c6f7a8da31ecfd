/*
 * Shows the outcome of a VPN connect or disconnect: the launching intent's boolean extra picks the
 * image, text and analytics event, and the fast server's name is displayed. initView wires the
 * buttons and requests a native ad. When the ad load callback runs, it waits briefly and then
 * places the cached ad into the container only if the activity is still resumed.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.databinding.ActivityVpnresultBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.vpn.VPNCore
import com.translateplus.world.language.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VPNResultActivity : BaseActivity<ActivityVpnresultBinding>(){

    override fun getVB(): ActivityVpnresultBinding = ActivityVpnresultBinding.inflate(layoutInflater)


    override fun initData(intent: Intent?) {
        // A null intent or a missing extra both fall back to false, so the screen then shows the
        // disconnection result and logs c_result_2.
        val isConnected = intent?.getBooleanExtra("isConnected",false)?:false
        // The server name comes from VPNCore.fastServer in both the connected and the disconnected
        // case.
        binding.resultConnectedServer.setText(VPNCore.fastServer.name)
        if (isConnected){
            //fir show
            FireBaseHelper.logEvent("c_result_1", null)
            binding.resultImage.setImageResource(R.mipmap.icon_result_com)
            binding.resultTextView.setText("Successful Connection")
        }else{
            //fir show
            FireBaseHelper.logEvent("c_result_2", null)
            binding.resultImage.setImageResource(R.mipmap.icon_result_dis)
            binding.resultTextView.setText("Successful Disconnection")
        }
    }

    override fun initView() {
        binding.toolBar.addStatusBarTopPadding()

        binding.textTransButton.setOnClickListener(IndexClickListener3(4, this))
        binding.ocrTransButton.setOnClickListener(IndexClickListener4(4, this))
        binding.back.setOnClickListener { finish() }
        AdLoadManager.send(native) {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so a callback
            // that arrives late never touches a dead binding.
            lifecycleScope.launch {
                // give the ad load callback a moment before checking the screen is still visible
                delay(200)
                // The ad is attached only when the state is at least RESUMED, so a paused or
                // finishing screen is left unchanged.
                if (lifecycle.currentState>=Lifecycle.State.RESUMED) {
                    (AdCache.getCache(AdPosition.native,PositionCtrl.vResult) as? NativeAdmobAd)?.let {ad->
                        ad.createView(this@VPNResultActivity,true,AdPosition.native)?.let {
                            // Clearing the container first keeps it at a single ad view if this
                            // callback runs more than once.
                            binding.nativeAdContainer.removeAllViews()
                            binding.nativeAdContainer.addView(it)
                        }
                        // Each time this ad is shown, another native load is requested with no
                        // callback.
                        ad.showAction ={
                            AdLoadManager.send(native, null)
                        }
                    }
                }
            }
        }
    }

}
