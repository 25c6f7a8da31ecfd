/*
 * Wires the VPN prompt layout when the dialog binds. It logs an analytics event, routes OK to
 * okAction and close to refuseAction, and starts the countdown. The close button begins disabled
 * and invisible with the timer label visible, and VPNDialog.startCount later re-enables the button
 * and hides the label.
 */
package com.system.toerax.translator100.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.system.toerax.translator100.databinding.DialogVpnBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.translateplus.world.language.R
import kotlinx.coroutines.launch

class VPNDialogOnBind(
    private val activity: AppCompatActivity,
    private val okAction : () -> Unit,
    private val refuseAction : () -> Unit
) : OnBindView<CustomDialog>(R.layout.dialog_vpn) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // Logged from onBind, so the event fires each time this layout is bound.
        FireBaseHelper.logEvent("homepage_intro", null)
        val bind = DialogVpnBinding.bind(v)
        bind.ok.setOnClickListener {
            okAction.invoke()
        }
        bind.close.apply {
            isEnabled = false
            setOnClickListener {
                refuseAction.invoke()
            }
            visibility = View.INVISIBLE
            bind.timeView.visibility = View.VISIBLE
            // startCount launches its own coroutine and returns at once, so this launch only wraps
            // the first call.
            activity.lifecycleScope.launch {
                VPNDialog.startCount(bind.close, bind.timeView)
            }
        }
    }
}
