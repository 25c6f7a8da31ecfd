package com.system.toerax.translator100.adCore.bean

import com.system.toerax.translator100.adCore.AdEntity
import com.system.toerax.translator100.tba.IpServers
import com.system.toerax.translator100.vpn.VPNCore

abstract class AdBean(open var adEntity:AdEntity) {

    var createTime:Long = System.currentTimeMillis()
    var loadedIp:String
    var showIp:String
    var showAction: (() -> Unit)? = null
    var closeAction: (() -> Unit)? = null

    /**
     * Both IPs are snapshots taken once, at construction; a later VPN connect or disconnect does
     * not update them.
     */
    init {
        loadedIp = IpServers.localIp
        // While the VPN is connected, the show IP is the VPN server's address, not the local one.
        showIp = if (VPNCore.isConnected()) VPNCore.fastServer.ip else IpServers.localIp
    }
}
