/*
 * Shows the VPN prompt and runs a per-second countdown that keeps a view hidden and disabled until
 * it ends. The refuse callback given to VPNDialogOnBind first dismisses and clears customDialog
 * and then runs refuseAction, while okAction is passed through unchanged. count is shared object
 * state that startCount decrements and resets.
 */
package com.system.toerax.translator100.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object VPNDialog {

    @SuppressLint("StaticFieldLeak")
    var customDialog: CustomDialog? = null
    /**
     * Seconds left in the countdown; it is set back to 5 when it reaches zero.
     */
    var count : Int = 5

    fun showDialog(activity: AppCompatActivity, okAction: () -> Unit, refuseAction: () -> Unit) {
        customDialog = CustomDialog.build(VPNDialogOnBind(activity, okAction) {
            customDialog?.dismiss()
            customDialog = null
            refuseAction()
        }).setCancelable(false).setMaskColor(Color.parseColor("#80000000"))
        customDialog?.show(activity)
    }

    // Counts down once per second, then shows and enables the view again.
    fun startCount(view: View, textView: TextView){
        // Each step launches a coroutine in a new main scope and, after a one-second delay, calls
        // startCount again. Starting from 5, the label reads 4s, 3s, 2s and 1s. At zero the view
        // is shown and enabled and the label is hidden.
        MainScope().launch {
            view.visibility = View.INVISIBLE
            view.isEnabled = false
            delay(1000L)
            count --
            textView.text = "${count}s"
            if(count <= 0){
                view.visibility = View.VISIBLE
                view.isEnabled = true
                count = 5
                textView.visibility = View.INVISIBLE
                cancel()
                return@launch
            }
            startCount(view, textView)
        }
    }
}
