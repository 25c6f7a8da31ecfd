package com.system.toerax.translator100.ui

import android.content.Intent
import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.system.toerax.translator100.firebase.FireBaseHelper

/**
 * classId selects the branch, and f0 must match it: 0 IndexActivity, 1 CustomDialog, 2
 * LanguageActivity, anything else TranslateFailActivity. A mismatch throws ClassCastException.
 */
class IndexClickListener2 (private val classId: Int, private val f0: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val this0 = f0 as IndexActivity
                FireBaseHelper.logEvent("homepage_2", null)
                this0.startActivity(
                    Intent(
                        this0,
                        OcrTransActivity::class.java
                    )
                )
            }
            1 -> {
                val this0 = f0 as CustomDialog
                this0.dismiss()
            }
            2 -> {
                val this0 = f0 as LanguageActivity
                this0.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val this0 = f0 as TranslateFailActivity
                this0.onBackPressedDispatcher.onBackPressed()
            }
        };
    }
}
