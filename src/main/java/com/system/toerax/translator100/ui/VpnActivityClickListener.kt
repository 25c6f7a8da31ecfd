/*
 * Routes a click to the VPN activity's back handling, as pressing Back does.
 */
package com.system.toerax.translator100.ui

import android.view.View

//Vpn界面返回
class VpnActivityClickListener(private val activity: VpnActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
