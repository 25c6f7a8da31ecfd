// Stand-in for the shadowsocks VPN core: a local simulated service; start moves Connecting -> Connected, the CLOSE broadcast Stopping -> Stopped.
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore

object Core {
    private var application: Application? = null
    var app: Application
        get() = application!!
        set(value) { application = value; state = State.Idle; receiver = null }
    lateinit var configureIntent: (Context) -> PendingIntent
    val deviceStorage: Context get() = app.createDeviceProtectedStorageContext()
    val user: UserManager get() = app.getSystemService(Context.USER_SERVICE) as UserManager
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)
    val notification: NotificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    internal val connections = mutableSetOf<ShadowsocksConnection>()
    private var state = State.Idle
    private val handler get() = Handler(Looper.getMainLooper())
    private var receiver: BroadcastReceiver? = null

    internal val service = object : IShadowsocksService {
        override val state get() = Core.state.ordinal
        override fun unregisterCallback(cb: ShadowsocksConnection) { connections -= cb }
        override fun stopListeningForBandwidth(cb: ShadowsocksConnection) {}
    }

    /**
     * No service is started here. The state goes to Connecting, then to Connected 500 ms later on
     * the main looper if nothing changed it, with no server contacted; shadowsocks instead starts
     * its VPN or proxy service.
     */
    fun startService() {
        if (state == State.Connecting || state == State.Connected) return
        listenForClose()
        val name = PrivateDatabase.profileDao.getById(DataStore.profileId)?.name
        moveTo(State.Connecting, name)
        handler.postDelayed({ if (state == State.Connecting) moveTo(State.Connected, name) }, 500)
    }

    private fun stop() {
        if (state != State.Connecting && state != State.Connected) return
        moveTo(State.Stopping, null)
        moveTo(State.Stopped, null)
    }

    private fun listenForClose() {
        if (receiver != null) return
        val r = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = stop()
        }
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(r, IntentFilter("com.github.shadowsocks.CLOSE"), Context.RECEIVER_NOT_EXPORTED)
        else app.registerReceiver(r, IntentFilter("com.github.shadowsocks.CLOSE"))
        receiver = r
    }

    private fun moveTo(next: State, profileName: String?) {
        state = next
        handler.post { connections.toList().forEach { it.callback?.stateChanged(next, profileName, null) } }
    }
}
