/*
 * Keeps one shared spinning animation and the most recently built translating dialog, so that one
 * call shows a blocking progress dialog and a later dismiss call from anywhere hides it.
 * showTranslatingDialog must run first for dismiss to have a dialog to close. The animation is
 * cancelled both by dismiss and by the dialog's own dismiss callback. showPermissionDialog keeps
 * no reference to the dialog it shows.
 */
package com.system.toerax.translator100.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.system.toerax.translator100.databinding.DialogTranslatingBinding
import com.translateplus.world.language.R

object DialogUtils {

    /**
     * A single instance is reused by every translating dialog. The pivot is at the view's centre
     * (0.5 relative to itself), so the icon turns in place once every 850 ms and repeats until
     * cancelled.
     */
    val rotateAnimation : RotateAnimation

    init {
        rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 850L
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
    }

    @SuppressLint("StaticFieldLeak")
    var customDialog: CustomDialog? = null

    fun dismiss(){
        rotateAnimation.cancel()
        customDialog?.dismiss()
    }

    fun showTranslatingDialog(activity: AppCompatActivity) {
        customDialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_translating) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val bind = DialogTranslatingBinding.bind(v)
                bind.loading.startAnimation(rotateAnimation)
            }
        }).apply {
            // Back press and outside taps do not close it, so it stays up until dismiss is called.
            setCancelable(false)
            setMaskColor(Color.parseColor("#80000000"))
            setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    rotateAnimation.cancel()
                }
            })
        }
        customDialog?.show(activity)
    }

    fun showPermissionDialog(activity: AppCompatActivity) {
        CustomDialog.build(PermissionDialogOnBind(activity)).setCancelable(false)
            .setMaskColor(Color.parseColor("#80000000")).show(activity)
    }
}
