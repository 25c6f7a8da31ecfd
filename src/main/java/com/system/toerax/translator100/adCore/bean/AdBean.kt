/*
 * Base for ad wrappers. It records when the ad was created and the IPs at construction, and keeps
 * show and close callbacks for subclasses. It also turns an AdMob AdValue into a paid-event upload
 * through AdEventServers.
 */
package com.system.toerax.translator100.adCore.bean

import com.google.android.gms.ads.AdValue
import com.system.toerax.translator100.adCore.AdEntity
import com.system.toerax.translator100.tba.AdEventServers
import com.system.toerax.translator100.tba.bean.AdEventBean
import com.system.toerax.translator100.tba.bean.Macaque
import com.system.toerax.translator100.tba.bean.Woodshed
import com.system.toerax.translator100.utils.uuid
import com.system.toerax.translator100.tba.IpServers
import com.system.toerax.translator100.vpn.VPNCore

abstract class AdBean(open var adEntity:AdEntity) {

    var createTime:Long = System.currentTimeMillis()
    var loadedIp:String
    var showIp:String
    var showAction: (() -> Unit)? = null
    var closeAction: (() -> Unit)? = null

    init {
        loadedIp = IpServers.localIp
        // Both IPs are read once here, so showIp reflects the VPN state at construction, not at
        // display time.
        showIp = if (VPNCore.isConnected()) VPNCore.fastServer.ip else IpServers.localIp
    }

    // Uploads the ad's paid event
    fun sendPaidEvent(value: AdValue) {
        // Read once so the event and the Woodshed field carry the same id.
        val id = uuid
        AdEventServers.send(AdEventBean(Macaque(), id, Woodshed(mackinac = id),
            com.system.toerax.translator100.tba.bean.AdBean(apse = adEntity.id, arcadia = value.valueMicros,
                bath = value.currencyCode, danube = loadedIp, eyesore = adEntity.type,
                limp = value.precisionType.toString(), mercedes = showIp, wife = adEntity.platFrom)))
    }
}
