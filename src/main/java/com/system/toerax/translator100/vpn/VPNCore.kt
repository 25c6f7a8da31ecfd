/*
 * Keeps one shared VPN connection to the Shadowsocks service, tracks its current state, and passes
 * every state change to registered listeners. Service callbacks (onServiceConnected, stateChanged)
 * update currentState first and then call changeState, which hands the new state to each
 * OnServersChanged in stateCallbackList. isConnected reads that same currentState. When the
 * service process dies, onBinderDied clears the connection's fields and reconnects the same
 * connection object. getServers builds the server list from remote config, falling back to a
 * built-in encoded list, and getPingTime measures latency by running the system ping command.
 */
package com.system.toerax.translator100.vpn

import android.content.Context
import android.os.RemoteException
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.Server
import com.system.toerax.translator100.firebase.RemoteHelper
import com.system.toerax.translator100.utils.showToast
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.NoSuchElementException
import kotlin.text.Charsets
import kotlinx.coroutines.Job

object VPNCore : ShadowsocksConnection.Callback {

    /**
     * The single connection shared by all callers; onBinderDied resets and reconnects this same
     * instance rather than creating a new one.
     */
    val connection = ShadowsocksConnection(true)
    /**
     * Starts with an empty ip and name; nothing in this object assigns it.
     */
    var fastServer: Server = Server("", "")

    var connectJob: Job? = null
    /**
     * Written only by onServiceConnected and stateChanged.
     */
    var currentState = BaseService.State.Idle
    val stateCallbackList = mutableListOf<OnServersChanged>()

    /**
     * Sends 3 packets of 64 bytes at the given interval with a 3-second deadline, then parses the
     * summary line. For "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms", the text after "=" splits
     * on "/" and index 1 gives 12.3. It calls no suspending function, so the caller's thread
     * blocks until ping exits.
     */
    suspend fun getPingTime(ip: String, interval: Int): Double? {

        return try {
            val command = "ping -c 3 -i $interval -s 64 -w 3 $ip"
            Runtime.getRuntime().exec(command).let {
                // readText returns only once the process closes its output. Output without "avg"
                // (for example when every packet is lost) gives null.
                BufferedReader(InputStreamReader(it.inputStream, Charsets.UTF_8)).use { reader ->
                    reader.readText().takeIf { result ->
                        result.contains("avg")
                    }?.let { formatted ->
                        formatted.substring(formatted.indexOf("rtt")).let { rtt ->
                            rtt.substring(rtt.indexOf("=") + 1)
                        }.split("/")[1]
                    }
                }
            }
        } catch (e: Throwable) {
            null
        }?.toDouble()

    }


    fun getServers(): List<Server> {
        // When the key is unset, this is an empty string, which selects the embedded fallback
        // below.
        val servers = RemoteHelper.remoteConfig.getString("remote_cfg_servers")
        val servers2 = Base64.decode(servers.ifEmpty { "WwogIHsKICAgICJpcCI6ICIxODUuMTcyLjExMi41MCIsCiAgICAibmFtZSI6ICJKUCAtIFRva3lvIgogIH0sCiAgewogICAgImlwIjogIjE4NS4xNzIuMTEyLjUwIiwKICAgICJuYW1lIjogIkpQIC0gVG9reW8iCiAgfSwKICB7CiAgICAiaXAiOiAiMTg1LjE3Mi4xMTIuNTAiLAogICAgIm5hbWUiOiAiSlAgLSBUb2t5byIKICB9LAogIHsKICAgICJpcCI6ICI0NS4xMi4yMDYuMTAxIiwKICAgICJuYW1lIjogIkNIIC0gWnVyaWNoIgogIH0sCiAgewogICAgImlwIjogIjQ1LjEyLjIwNi4xMDEiLAogICAgIm5hbWUiOiAiQ0ggLSBadXJpY2giCiAgfSwKICB7CiAgICAiaXAiOiAiMTc4LjIwOS41MS42MyIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUxLjYzIiwKICAgICJuYW1lIjogIkNIIC0gWnVyaWNoIgogIH0sCiAgewogICAgImlwIjogIjM3LjIzNS41MC40MCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIzNy4yMzUuNTAuNDAiLAogICAgIm5hbWUiOiAiQ0ggLSBadXJpY2giCiAgfSwKICB7CiAgICAiaXAiOiAiMTcyLjk5LjE5MC4xMTciLAogICAgIm5hbWUiOiAiR0IgLSBMb25kb24iCiAgfSwKICB7CiAgICAiaXAiOiAiMTM5Ljk5LjEzNS4yNCIsCiAgICAibmFtZSI6ICJBVSAtIFN5ZG5leSIKICB9LAogIHsKICAgICJpcCI6ICIxMzkuOTkuMTM1LjI0IiwKICAgICJuYW1lIjogIkFVIC0gU3lkbmV5IgogIH0sCiAgewogICAgImlwIjogIjEzOS45OS4xMzUuMjQiLAogICAgIm5hbWUiOiAiQVUgLSBTeWRuZXkiCiAgfSwKICB7CiAgICAiaXAiOiAiMTM5Ljk5LjEzNS4yNCIsCiAgICAibmFtZSI6ICJBVSAtIFN5ZG5leSIKICB9LAogIHsKICAgICJpcCI6ICIxMzkuOTkuMTM1LjI0IiwKICAgICJuYW1lIjogIkFVIC0gU3lkbmV5IgogIH0sCiAgewogICAgImlwIjogIjE5OC41Ny4yNy41NCIsCiAgICAibmFtZSI6ICJDQSAtIFRvcm9udG8iCiAgfSwKICB7CiAgICAiaXAiOiAiMTk4LjU3LjI3LjE1NCIsCiAgICAibmFtZSI6ICJDQSAtIFRvcm9udG8iCiAgfSwKICB7CiAgICAiaXAiOiAiMTUxLjIzNi4xMy4xMTUiLAogICAgIm5hbWUiOiAiQXVzdHJpYSAtIFZpZW5uYSIKICB9LAogIHsKICAgICJpcCI6ICIxNTEuMjM2LjEzLjExNSIsCiAgICAibmFtZSI6ICJBdXN0cmlhIC0gVmllbm5hIgogIH0sCiAgewogICAgImlwIjogIjE1OC4yNDcuMTkyLjciLAogICAgIm5hbWUiOiAiS1IgLSBTZW91bCIKICB9LAogIHsKICAgICJpcCI6ICIxNDIuMjAyLjQ4LjEyNCIsCiAgICAibmFtZSI6ICJVUyAtIE5ldyBZb3JrIgogIH0KXQ==" }, Base64.DEFAULT)
        // Elements that are not JSON objects are dropped, so an array holding two objects and one
        // number yields two Servers.
        return JSON.parseArray(servers2.toString(Charsets.UTF_8)).mapNotNull {
            if (it is JSONObject) {
                Server(it.getString("ip"), it.getString("name"))
            } else {
                null
            }
        }
    }

    fun isConnected(): Boolean {
        return currentState == BaseService.State.Connected
    }


    /**
     * 通知状态更新
     */
    fun changeState(state: BaseService.State) {
        // Calls listeners in the order they were added; it does not update currentState itself.
        val iterator = stateCallbackList.iterator()
        while (iterator.hasNext()) {
            iterator.next().changeState(state)
        }
    }


    /**
     * The service is dead, so each remote cleanup call may throw, and those exceptions are
     * ignored. The flags and references are still cleared, so that connect starts from an unbound
     * state.
     */
    override fun onBinderDied() {
        val context: Context = TransApplication.instance
        connection.apply {
            // 先解除旧的服务绑定，再重新连接
            if (callbackRegistered) try {
                service?.unregisterCallback(serviceCallback)
            } catch (e: RemoteException) {
            }
            callbackRegistered = false
            if (connectionActive) try {
                context.unbindService(this)
            } catch (e: IllegalArgumentException) {
            }
            connectionActive = false
            try {
                binder?.unlinkToDeath(this, 0)
            } catch (e: NoSuchElementException) {
            }
            binder = null
            try {
                service?.stopListeningForBandwidth(serviceCallback)
            } catch (e: RemoteException) {
            }
            service = null
            callback = null
            // Rebinds using the application context, with this object as the callback again.
            connect(TransApplication.instance, this@VPNCore)
        }
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        // The service reports its state as an ordinal into State.values(): index 2 maps to the
        // third constant. An out-of-range index or a remote failure falls back to Idle.
        val state =  try {
            BaseService.State.values()[service.state]
        } catch (e: Throwable) {
            BaseService.State.Idle
        }
        currentState = state
        changeState(state)
    }

    /**
     * Leaves currentState unchanged, so isConnected keeps its last value.
     */
    override fun onServiceDisconnected() {
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        currentState = state
        changeState(state)
        // Any message from the service is shown to the user as a toast.
        msg?.showToast()
    }

    /**
     * Traffic statistics are ignored.
     */
    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {

    }

    override fun trafficPersisted(profileId: Long) {

    }

    /**
     * Declared as a fun interface, so listeners can be registered as lambdas.
     */
    fun interface OnServersChanged {

        /**
         * VPN 状态改变
         *
         */
        fun changeState(state: BaseService.State)

    }


}
