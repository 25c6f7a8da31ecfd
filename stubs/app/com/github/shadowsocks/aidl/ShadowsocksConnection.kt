// Stand-in for the shadowsocks service binding: connects callbacks to Core's local service and reports its state.
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

interface IShadowsocksService {
    val state: Int
    fun unregisterCallback(cb: ShadowsocksConnection)
    fun stopListeningForBandwidth(cb: ShadowsocksConnection)
}

class TrafficStats

class ShadowsocksConnection(private val listenForDeath: Boolean = false) : ServiceConnection, IBinder.DeathRecipient {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    var callbackRegistered = false
    var connectionActive = false
    var binder: IBinder? = null
    var service: IShadowsocksService? = null
    var callback: Callback? = null
    val serviceCallback get() = this

    /**
     * Nothing is bound here. On the next main-looper turn the connection takes Core's in-process
     * service and calls `onServiceConnected`, unlike shadowsocks, which binds with `bindService`.
     */
    fun connect(context: Context, callback: Callback) {
        connectionActive = true
        this.callback = callback
        Handler(Looper.getMainLooper()).post {
            if (this.callback !== callback) return@post
            service = Core.service
            Core.connections += this
            callbackRegistered = true
            callback.onServiceConnected(Core.service)
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {}
    override fun onServiceDisconnected(name: ComponentName?) { callback?.onServiceDisconnected() }
    override fun binderDied() { if (listenForDeath) callback?.onBinderDied() }
}
