/*
 * Routes one click listener type to four actions, chosen by the constructor that built it. Each
 * constructor stores a fixed classId together with its owner object. onClick switches on classId
 * and casts instance back to the matching type. It then backs out of WebActivity, adds a blank web
 * page and closes SettingDialog, starts VpnActivity from IndexActivity, or finishes
 * TranslateFailActivity with RESULT_OK.
 */
package com.system.toerax.translator100.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.system.toerax.translator100.dialog.SettingDialog
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.web.WebManagers

class WebActivityClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        // The casts below hold because each constructor assigns classId and instance as a pair.
        when (classId) {
            0 -> {
                val activity = instance as WebActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val dialog = instance as SettingDialog
                // 新建空白网页，索引为当前最大索引+1
                WebManagers.addBlankWeb()
                // Logs the analytics event acv_ee with sca set to setting, and mirrors it to the
                // local log.
                FireBaseHelper.firebaseAnalytics.logEvent("acv_ee", Bundle().apply {
                    putString("sca", "setting")
                })
                log("FireBase", " acv_ee    sca = setting ")
                // dismissAllowingStateLoss still dismisses the dialog after its state has been
                // saved, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val activity = instance as IndexActivity
                FireBaseHelper.logEvent("homepage_3", null)
                activity.startActivity(
                    Intent(activity, VpnActivity::class.java)
                )
            }
            3 -> {
                val activity = instance as TranslateFailActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    private val classId:Int
    private val instance: Any

    constructor(activity:WebActivity){
        classId = 0
        instance = activity
    }
    constructor(dialog:SettingDialog){
        classId = 1
        instance = dialog
    }
    constructor(activity:IndexActivity){
        classId = 2
        instance = activity
    }
    constructor(activity: TranslateFailActivity){
        classId = 3
        instance = activity
    }

}
