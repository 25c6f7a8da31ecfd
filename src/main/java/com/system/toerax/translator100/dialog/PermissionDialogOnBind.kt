/*
 * Binds the camera-permission prompt layout. OK dismisses the dialog and then starts the intent
 * that PermissionUtils builds for the camera permission. Close only dismisses.
 */
package com.system.toerax.translator100.dialog

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.PermissionUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.system.toerax.translator100.databinding.DialogPermissionBinding
import com.translateplus.world.language.R

class PermissionDialogOnBind(
    private val activity : AppCompatActivity
) : OnBindView<CustomDialog>(R.layout.dialog_permission) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val bind = DialogPermissionBinding.bind(v)
        bind.ok.setOnClickListener {
            dialog.dismiss()
            // The activity must match request code 1025 in onActivityResult to recognise the
            // return from the started screen.
            activity.startActivityForResult(
                PermissionUtils.getSmartPermissionIntent(activity, PermissionUtils.asArrayList(Manifest.permission.CAMERA)),
                1025
            )
        }
        bind.close.setOnClickListener {
            dialog.dismiss()
        }
    }
}
