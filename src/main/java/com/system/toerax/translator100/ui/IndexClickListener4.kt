package com.system.toerax.translator100.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.isNetworkAvailable
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.web.WebManagers

import kotlinx.coroutines.launch

/**
 * classId selects the branch, and f0 must be the type cast there, or a ClassCastException is
 * thrown. Any unmatched id is treated as VPNResultActivity.
 */
class IndexClickListener4 (private val classId: Int, private val f0: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val this0 = f0 as IndexActivity
                // Back with no history stops the tab and returns to the home screen instead of
                // leaving the activity.
                if (WebManagers.currentWebLinks.webView.canGoBack()) {
                    WebManagers.currentWebLinks.webView.goBack()
                } else {
                    WebManagers.currentWebLinks.webView.stop()
                    this0.setWebViewVisible(false)
                    this0.stopLoading()
                    this0.setBottom()
                }
            }
            1 -> {
                val this0 = f0 as com.system.toerax.translator100.dialog.SettingDialog
                // Opens WebActivity with positionType 0, then dismisses the dialog.
                this0.startActivity((Intent(this0.requireActivity(), WebActivity::class.java).putExtra(
                    "positionType", 0
                )))
                this0.dismissAllowingStateLoss()
            }
            2 -> {
                val this0 = f0 as OcrTransActivity
                val bundle = Bundle()
                bundle.putString("plus", "2")
                FireBaseHelper.firebaseAnalytics.logEvent("all_start", bundle)
                log("FireBase", " all_start    plus = 2 ")
                // Without camera permission only the request is made and nothing else runs. With
                // it, the listener unbinds all use cases on the main thread once the provider is
                // ready, the inter ad is sent and setInitView runs in the activity's scope.
                if (XXPermissions.isGranted(this0, Permission.CAMERA)) {
                    if (isNetworkAvailable()) {
                        FireBaseHelper.logEvent("b_trans", null)
                    }
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(this0)
                    cameraProviderFuture.addListener({
                        cameraProviderFuture.get().unbindAll()
                    }, ContextCompat.getMainExecutor(this0))
                    AdLoadManager.send(inter)
                    this0.lifecycleScope.launch {
                        this0.setInitView()
                    };
                } else {
                    XXPermissions(this0).permission(Permission.CAMERA).request(this0)
                }
            }
            3 -> {
                val this0 = f0 as TextTranslateActivity
                this0.onBackPressed();
            }
            else -> {
                val this0 = f0 as VPNResultActivity
                FireBaseHelper.logEvent("c_result_oc", null)
                this0.startActivity(
                    Intent(
                        this0,
                        OcrTransActivity::class.java
                    )
                )
            }
        };
    }
}
