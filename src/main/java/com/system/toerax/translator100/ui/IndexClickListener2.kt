/*
 * Sends a click to one of four actions chosen at construction: opening OcrTransActivity from the
 * home screen with a homepage_2 event, dismissing a dialog, or going back from the language screen
 * or the failure screen.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.system.toerax.translator100.firebase.FireBaseHelper

/**
 * classId selects the branch, and instance must match it: 0 IndexActivity, 1 CustomDialog, 2
 * LanguageActivity, anything else TranslateFailActivity. A mismatch throws ClassCastException.
 */
class IndexClickListener2 (private val classId: Int, private val instance: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val activity = instance as IndexActivity
                FireBaseHelper.logEvent("homepage_2", null)
                activity.startActivity(
                    Intent(
                        activity,
                        OcrTransActivity::class.java
                    )
                )
            }
            1 -> {
                val dialog = instance as CustomDialog
                dialog.dismiss()
            }
            2 -> {
                val activity = instance as LanguageActivity
                // Going through onBackPressedDispatcher runs any registered back callbacks before
                // the default handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val activity = instance as TranslateFailActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
