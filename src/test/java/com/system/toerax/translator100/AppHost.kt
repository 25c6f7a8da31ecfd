package com.system.toerax.translator100

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.shadowsocks.bg.BaseService
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.app.ActivityLifeCycleWatcher
import com.system.toerax.translator100.tba.AdEventServers
import com.system.toerax.translator100.vpn.VPNCore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// Hosts the app in Robolectric as Android would: the launcher activity first, then every activity
// the app starts comes to the front, finished ones are destroyed and hand back their results.
class AppHost {
    private val app = RuntimeEnvironment.getApplication()
    private class Entry(val controller: ActivityController<out Activity>, val parent: Activity?, var stopped: Boolean = false)
    private val stack = mutableListOf<Entry>()
    val front: Activity? get() = stack.lastOrNull()?.controller?.get()

    // Frames come as the clock moves, and the clock moves with real time, as background threads see it
    fun launch(): AppHost = apply {
        ShadowChoreographer.setPaused(true)
        newProcess()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val parent = front
        // An intent for another app (a browser, the store, the VPN consent dialog) has no activity here
        val name = (intent.component ?: intent.action?.let { app.packageManager.resolveActivity(intent, 0)?.activityInfo }
            ?.let { android.content.ComponentName(it.packageName, it.name) })?.takeIf { it.packageName == app.packageName }
            ?.className ?: return println("Outside the app: $intent")
        val cls = Class.forName(name) as Class<Activity>
        val below = stack.lastOrNull()?.takeIf { !it.stopped }
        below?.controller?.pause()
        stack += Entry(Robolectric.buildActivity(cls, intent).setup(), parent)
        below?.let { it.controller.stop(); it.stopped = true }
    }

    // Runs the main looper in steps of 100 ms until done() or the timeout
    fun runUntil(seconds: Double, done: () -> Boolean = { false }): Boolean {
        val start = System.currentTimeMillis()
        repeat((seconds * 10).toInt()) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(maxOf(1, (it + 1) * 100 - (System.currentTimeMillis() - start)))
            step()
        }
        return done()
    }

    fun runUntilFront(cls: Class<out Activity>, seconds: Double = 30.0) = runUntil(seconds) { cls.isInstance(front) }

    private fun step() {
        while (true) start(shadowOf(app).nextStartedActivity ?: break)
        stack.filter { it.controller.get().isFinishing }.forEach { entry ->
            val activity = entry.controller.get()
            val wasFront = activity == front
            stack.remove(entry)
            if (!entry.stopped) entry.controller.pause()
            entry.parent?.let { runCatching { shadowOf(it).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) } }
            stack.lastOrNull()?.takeIf { wasFront && it.stopped }?.let { it.controller.restart().resume(); it.stopped = false }
            if (!entry.stopped) entry.controller.stop()
            entry.controller.destroy()
        }
    }

    // The texts a person sees on the front screen
    fun texts(): List<String> = mutableListOf<String>().also { collect(front?.window?.decorView, it) }

    private fun collect(view: View?, out: MutableList<String>) {
        if (view == null || view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.run { text.ifBlank { hint?.let { "($it)" } } } ?: view.contentDescription?.let { "[$it]" }
        if (!text.isNullOrBlank()) out += text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    companion object {
        // Each test is a new process: what earlier tests left in the app's objects is gone
        fun newProcess() {
            ActivityLifeCycleWatcher.stack.clear()
            ActivityLifeCycleWatcher.activityCount = 0
            VPNCore.currentState = BaseService.State.Idle
            VPNCore.stateCallbackList.clear()
            AdCache.cacheMap.clear()
            listOf(inter, native).forEach { it.isRequest.set(false); it.method = null }
            if (AdEventServers.lock.isLocked) AdEventServers.lock.unlock()
        }
    }
}
