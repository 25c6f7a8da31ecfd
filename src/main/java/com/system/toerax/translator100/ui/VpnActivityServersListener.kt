/*
 * Reacts to VPN service state changes by updating the VPN screen. Idle and Stopped reset the
 * screen and show the connect ad. Connected may also log a one-time event.
 */
package com.system.toerax.translator100.ui

import com.github.shadowsocks.bg.BaseService
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.vpn.VPNCore

/**
 * Vpn状态变化
 */
class VpnActivityServersListener(private val activity: VpnActivity) : VPNCore.OnServersChanged {
    override fun changeState(state: BaseService.State) {
        when(state){
            // Idle and Stopped run the same steps with the same ad arguments.
            BaseService.State.Idle->{
                activity.changeToNormal()
                activity.showConnectAd(true, false)
            }
            BaseService.State.Connected->{
                activity.changeToConnected()
                // The event is skipped when the stored isStickModel is 1. A missing value reads as
                // 2, so by default the event is logged.
                if(InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel", 2)!=1){
                    // isPrint is stored right after logging, so sac_ee is logged at most once
                    // while that flag persists.
                    if (!InstallReferrerHelper.instance.mmkv.decodeBool("isPrint", false)){
                        FireBaseHelper.logEvent("sac_ee", null)
                        InstallReferrerHelper.instance.mmkv.encode("isPrint", true)
                    }
                }
            }
            BaseService.State.Stopped->{
                activity.changeToNormal()
                activity.showConnectAd(true, false)
            }
            else-> {}
        }
    }
}
