package com.system.toerax.translator100.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.ads.AdActivity
import com.system.toerax.translator100.translate.TranslateManager
import com.system.toerax.translator100.ui.SplashActivity
import com.system.toerax.translator100.vpn.VPNCore

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityLifeCycleWatcher.stack.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityLifeCycleWatcher.stack.remove(activity)
    }

    // Ads are closed as soon as they leave the foreground
    override fun onActivityPaused(activity: Activity) {
        // Skips ads already finishing.
        if (activity is AdActivity && !activity.isFinishing) activity.finish()
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    // Coming back to the foreground shows the splash screen again
    override fun onActivityStarted(activity: Activity) {
        // Only the start that lifts the count from zero shows the splash again; moving between
        // activities keeps the count above zero.
        if (++ActivityLifeCycleWatcher.activityCount == 1) {
            // A splash that is itself the first started activity needs no second copy.
            if (activity is SplashActivity) return
            activity.startActivity(Intent(activity, SplashActivity::class.java))
        }
    }

    // Going to the background stops running translation and VPN connection work
    override fun onActivityStopped(activity: Activity) {
        // Only the stop that brings the count to zero cancels the jobs.
        if (--ActivityLifeCycleWatcher.activityCount == 0) {
            TranslateManager.translateJob?.cancel()
            VPNCore.connectJob?.cancel()
        }
    }
}
