/*
 * Prepares process-wide state when the app starts. It publishes itself as the shared instance and
 * wires the shadowsocks Core to this application. On Android N and later it moves old storage into
 * device storage, copies the bundled ACL files once per app update, and registers notification
 * channels. It then checks whether the current process is the one named after the package. Only in
 * that process does it initialize storage, the VPN connection, remote config, ads, dialogs,
 * language lists and analytics, send an IP lookup, and start an endless loop that sends stored ad
 * events. Other code reads this setup through the static instance.
 */
package com.system.toerax.translator100.app

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.kongzue.dialogx.interfaces.BaseDialog
import com.system.toerax.translator100.adCore.AdDataStore
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.firebase.RemoteHelper
import com.system.toerax.translator100.tba.AdEventServers
import com.system.toerax.translator100.tba.IpServers
import com.system.toerax.translator100.translateCore.LanguageManager
import com.system.toerax.translator100.ui.IndexActivity
import com.system.toerax.translator100.vpn.VPNCore
import com.tencent.mmkv.MMKV
import com.translateplus.world.language.R
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class TransApplication: Application() {

    /**
     * Starts false and is not changed in this class; other code can reach it through the shared
     * instance.
     */
    var isShowedVDialog = false

    val gson: Gson = Gson().newBuilder().create()

    companion object{
        // Assigned first thing in onCreate; reading it before then throws because it is lateinit.
        @JvmStatic
        lateinit var instance: TransApplication
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        val configureClass = IndexActivity::class
        Core.app = this
        // Tapping a service notification opens IndexActivity; FLAG_IMMUTABLE is required for
        // PendingIntents on newer Android releases.
        Core.configureIntent = {
            PendingIntent.getActivity(it, 0, Intent(it, configureClass.java), PendingIntent.FLAG_IMMUTABLE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The old custom rules file is copied and then deleted, so canRead is false on later
            // launches and the copy runs only once.
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            val old = Acl.getFile("custom-rules-user", this)
            if (old.canRead()) {
                val new = Acl.getFile("custom-rules-user")
                new.writeText(old.readText())
                old.delete()
            }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(Timber.DebugTree())
        // Traffic stats are flushed only when the store is direct-boot aware and the user has
        // already unlocked the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DataStore.directBootAware &&
            Core.user.isUserUnlocked) DirectBoot.flushTrafficStats()

        DataStore.run {
            // Re-copy the bundled ACL files after the app has been updated
            if ((publicStore.getLong("assetUpdateTime") ?: -1) != Core.packageInfo.lastUpdateTime) {
                val assetManager = assets
                try {
                    // Each asset under acl is written to noBackupFilesDir under the same name,
                    // replacing any earlier copy.
                    for (path in assetManager.list("acl")!!) assetManager.open("acl/$path").use { input ->
                        File(Core.deviceStorage.noBackupFilesDir, path).outputStream()
                            .use { output -> input.copyTo(output) }
                    }
                } catch (e: IOException) {
                    Timber.w(e)
                }

                DataStore.publicStore.putLong("assetUpdateTime", Core.packageInfo.lastUpdateTime)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Core.notification.run {
                createNotificationChannels(listOf(
                    NotificationChannel("service-vpn", Core.app.getText(R.string.service_vpn),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN
                        else NotificationManager.IMPORTANCE_LOW),
                    NotificationChannel("service-proxy", Core.app.getText(R.string.service_proxy),
                        NotificationManager.IMPORTANCE_LOW),
                    NotificationChannel("service-transproxy", Core.app.getText(R.string.service_transproxy),
                        NotificationManager.IMPORTANCE_LOW),
                    NotificationChannel("service-subscription", Core.app.getText(R.string.service_subscription),
                        NotificationManager.IMPORTANCE_LOW)
                ))
                // Removes any channel still registered under this id.
                deleteNotificationChannel("service-nat")
            }
        }

        FirebaseApp.initializeApp(this)

        // Only the main process (named after the package) runs the app-wide setup below
        val myPid = android.os.Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isMainProcess = false
        // If no running process matches this pid, isMainProcess stays false and all of the setup
        // below is skipped.
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == myPid) {
                isMainProcess = applicationInfo.packageName == info.processName
                break
            }
        }

        if (isMainProcess){
            // MMKV must be initialized before FireBaseHelper.mmkv is read further down.
            MMKV.initialize(this)

            VPNCore.connection.connect(instance,VPNCore)


            // The completion listener is empty, so the fetch result is not checked here.
            RemoteHelper.remoteConfig.fetchAndActivate().addOnCompleteListener { }

            MobileAds.initialize(this)

            BaseDialog.init(this)

            AdDataStore.initAdCfg()

            ActivityLifeCycleWatcher.init(this)

            LanguageManager.instance.getTextTransLateList()
            LanguageManager.instance.getOcrTransLateLists()

            val mmkv = FireBaseHelper.mmkv
            // The country is cached on first run. With a device locale of en_US, "US" is stored
            // and kept, even if the locale changes later.
            var country = mmkv.decodeString("findme", "")
            if (country.isNullOrEmpty()) {
                country = Locale.getDefault().country
                mmkv.encode("findme", country)
            }
            val userCountry = country ?: Locale.getDefault().country
            FireBaseHelper.firebaseAnalytics.setUserProperty("findme", userCountry)
            Timber.tag("FireBase").d("FireBase -->findme     $userCountry")
            // The flag defaults to true and is then set to false, so loading_one is logged only
            // once per install.
            if (mmkv.decodeBool("isFirst", true)) {
                FireBaseHelper.logEvent("loading_one", null)
                mmkv.encode("isFirst", false)
            }

            val request = Request.Builder()
                .url("https://api.myip.com/")
                .get()
                .build()
            // Logging is set to Level.NONE, and every timeout is 65 seconds.
            val client = OkHttpClient.Builder()
                .addInterceptor(LoggingInterceptor.Builder().setLevel(Level.NONE).build())
                .readTimeout(65, TimeUnit.SECONDS)
                .connectTimeout(65, TimeUnit.SECONDS)
                .writeTimeout(65, TimeUnit.SECONDS)
                .build()
            IpServers.send(client, request)
            IpServers.getGoogleAdIdFrom()

            // delay suspends without blocking the main thread, and the loop runs for the life of
            // the process, calling sendFromDb every 45000 ms (45 s).
            MainScope().launch{

                while (true){
                    AdEventServers.sendFromDb()
                    delay(45000)
                }
            }
        }

    }

}
