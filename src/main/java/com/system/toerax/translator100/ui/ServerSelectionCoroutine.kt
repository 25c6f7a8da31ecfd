/*
 * Picks a server for the VPN connection and returns it through a continuation supplied by the
 * caller. Under one 14-second limit, run starts three jobs: the VpnActivityFastServersDelay wait,
 * a ping of every server on the IO dispatcher, and an inter ad load. After the jobs finish or time
 * runs out, it picks a random server with a positive ping time. It saves that server as the
 * current Shadowsocks profile and resumes with it, or resumes with null when no server qualifies.
 */
package com.system.toerax.translator100.ui

import android.os.Bundle
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.bean.Server
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.vpn.VPNCore
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class ServerSelectionCoroutine(
    private val servers: List<Server>,
    private val cancellableContinuation: CancellableContinuation<Server?>,
    private val activity: VpnActivity
) {

    suspend fun run() {
        // Ping every server and load the connect ad, waiting at most 14 seconds
        withTimeoutOrNull(14 * 1000L) {
            launch {
                VpnActivityFastServersDelay()()
            }

            // Each server gets its own child job, so the pings run side by side instead of one
            // after another.
            launch(Dispatchers.IO) {
                for (s in servers) {
                    launch {
                        log("ping", "${s.name}   ip=${s.ip}")
                        val startIp = s.ip
                        val startBundle = Bundle().apply { putString("plus", startIp) }
                        FireBaseHelper.firebaseAnalytics.logEvent("c_connect_pin_1", startBundle)
                        log("FireBase", " c_connect_pin_1    plus = $startIp ")
                        val time = VPNCore.getPingTime(s.ip, 3)
                        // The result is written even when it is null, so a server that fails this
                        // round drops out of the filter below.
                        s.delayTime = time
                        if (time != null) {
                            val ip = s.ip
                            val bundle = Bundle().apply { putString("plus", ip) }
                            FireBaseHelper.firebaseAnalytics.logEvent("c_connect_pin_2", bundle)
                            log("FireBase", " c_connect_pin_2    plus = $ip ")
                        }
                        log("ping", "${s.name}   ip=${s.ip} delayTime=${s.delayTime}")
                    }
                }
            }

            launch {
                // This job stays suspended until the continuation is resumed or the timeout
                // cancels it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    AdLoadManager.send(inter, VpnActivityGetConnectAdCallback(continuation))
                }
            }
        }

        // A zero or negative time counts as failure: with times 0, 45 and null, only the server
        // with 45 remains.
        val fastServers = servers.filter { null != it.delayTime && it.delayTime!! > 0 }
        val fastServer = fastServers.toMutableList().randomOrNull()
        if (null == fastServer) {
            cancellableContinuation.resume(null)
        } else {
            FireBaseHelper.logEvent("c_connect_success_1", null)
            Profile().apply {
                name = fastServer.name
                host = fastServer.ip
                remotePort = 1807
                password = "YOUR_SERVER_PASSWORD"
                method = "chacha20-ietf-poly1305"
                // The profile leaves proxyApps off only when the stored isStickModel value is 1.
                // When nothing is stored, the value defaults to 2, so proxyApps is on.
                proxyApps = InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel", 2) != 1
            }.run {
                VPNCore.fastServer = fastServer
                // The id is cleared before insertion. The value that create returns replaces it
                // and becomes DataStore's current profile.
                id = 0L
                // When nextOrder gives null, ordering starts at 0.
                userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0L
                id = PrivateDatabase.profileDao.create(this)
                DataStore.profileId = id
                log(
                    "ping",
                    "final choose server-->${fastServer.name}   ip=${fastServer.ip} delayTime=${fastServer.delayTime}"
                )
                // The result is resumed only after the profile is stored, so the caller finds it
                // already current.
                cancellableContinuation.resume(fastServer)
            }
        }
    }
}
