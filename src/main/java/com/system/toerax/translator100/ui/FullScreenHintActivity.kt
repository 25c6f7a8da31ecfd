/*
 * Shows an intro screen whose skip control stays disabled during a five-second countdown, and
 * whose OK button leads to the VPN screen. Tapping OK asks the system for VPN consent when needed.
 * Both the click listener and the result callback end in toVpnActivity, which opens VpnActivity
 * with auto-connect on and closes this screen. The launcher is a property, so it is registered
 * while the activity is constructed, before any tap can launch it.
 */
package com.system.toerax.translator100.ui

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.databinding.ActivityFullScreenHintBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullScreenHintActivity : BaseActivity<ActivityFullScreenHintBinding>() {
    val vpnPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VpnPermissionCallback(this)
        )
    /**
     * Seconds left on the skip countdown; it is reset to 5 whenever the countdown ends.
     */
    var count = 5
    override fun getVB(): ActivityFullScreenHintBinding {
        return ActivityFullScreenHintBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolBar.addStatusBarTopPadding()
        FireBaseHelper.logEvent("homepage_intro", null)
        binding.ok.setOnClickListener(OkClickListener(this))
        binding.timeView.isEnabled = false
        binding.timeView.setOnClickListener(IndexClickListener3(2, this))
        val textView = binding.timeView
        lifecycleScope.launch {
            if (count <= 0) {
                count = 5
                textView.isEnabled = true
                textView.text = "Skip"
            } else {
                textView.isEnabled = false
                // Trace: after the first 1 s, count drops to 4 and shows Skip(4s), then 3, 2 and
                // 1; when it reaches 0 the loop exits, so Skip unlocks about 5 s after start.
                delay(1000)
                while (--count > 0) {
                    textView.text = "Skip(${count}s)"
                    textView.isEnabled = false
                    delay(1000)
                }
                count = 5
                textView.isEnabled = true
                textView.text = "Skip"
            }
        }
    }

    override fun onBackPressed() {
    }
}

class OkClickListener(private val activity: FullScreenHintActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // VpnService.prepare returns null once consent is already granted, so the VPN screen opens
        // directly; otherwise the returned intent starts the system consent dialog.
        VpnService.prepare(activity)?.let {
            activity.vpnPermissionLauncher.launch(it)
            FireBaseHelper.logEvent("c_permission", null)
        } ?: activity.toVpnActivity()
    }
}

class VpnPermissionCallback(private val activity: FullScreenHintActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result, such as the user declining, leaves this screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            FireBaseHelper.logEvent("c_permission_success", null)
            activity.toVpnActivity()
        }
    }
}

private fun FullScreenHintActivity.toVpnActivity() {
    startActivity(Intent(this, VpnActivity::class.java).putExtra("autoConnect", true))
    finish()
}
