/*
 * One click listener type serves five screens. The actions are back navigation on the home screen,
 * opening WebActivity from settings, starting an OCR translation, going back in text translation,
 * and opening OCR from the VPN result. Only the OCR branch depends on outside state: camera
 * permission, the camera provider and an interstitial ad request.
 */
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
import com.system.toerax.translator100.dialog.SettingDialog
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.isNetworkAvailable
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.web.WebManagers

import kotlinx.coroutines.launch

/**
 * classId selects the branch, and instance must be the type cast there, or a ClassCastException is
 * thrown. Any unmatched id is treated as VPNResultActivity.
 */
class IndexClickListener4 (private val classId: Int, private val instance: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val activity = instance as IndexActivity
                // Back first moves through the page's own history. With no history left, it stops
                // the page and returns to the home screen. setBottom runs last, so it sees the
                // hidden container and disables both arrows.
                if (WebManagers.currentWebLinks.webView.canGoBack()) {
                    WebManagers.currentWebLinks.webView.goBack()
                } else {
                    WebManagers.currentWebLinks.webView.stop()
                    activity.setWebViewVisible(false)
                    activity.stopLoading()
                    activity.setBottom()
                }
            }
            1 -> {
                val dialog = instance as SettingDialog
                // The activity is started with positionType 0, and the dialog is dismissed even if
                // its state was already saved.
                dialog.startActivity(Intent(dialog.requireActivity(), WebActivity::class.java).putExtra(
                    "positionType", 0
                ))
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val activity = instance as OcrTransActivity
                val bundle = Bundle()
                bundle.putString("plus", "2")
                // all_start with plus = 2 is logged before the permission check, so it is sent
                // even when camera permission is missing.
                FireBaseHelper.firebaseAnalytics.logEvent("all_start", bundle)
                log("FireBase", " all_start    plus = 2 ")
                // Without camera permission only the request is made and nothing else runs. With
                // it, the listener unbinds all use cases on the main thread once the provider is
                // ready, the inter ad is sent and setInitView runs in the activity's scope.
                if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
                    if (isNetworkAvailable()) {
                        FireBaseHelper.logEvent("b_trans", null)
                    }
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
                    cameraProviderFuture.addListener({
                        // get() does not block here, because the listener only runs after the
                        // future has completed.
                        cameraProviderFuture.get().unbindAll()
                    }, ContextCompat.getMainExecutor(activity))
                    AdLoadManager.send(inter)
                    activity.lifecycleScope.launch {
                        activity.setInitView()
                    }
                } else {
                    XXPermissions(activity).permission(Permission.CAMERA).request(activity)
                }
            }
            3 -> {
                val activity = instance as TextTranslateActivity
                // The activity's own onBackPressed is called directly, not through the dispatcher
                // as IndexClickListener2 does.
                activity.onBackPressed()
            }
            else -> {
                val activity = instance as VPNResultActivity
                FireBaseHelper.logEvent("c_result_oc", null)
                activity.startActivity(
                    Intent(
                        activity,
                        OcrTransActivity::class.java
                    )
                )
            }
        }
    }
}
