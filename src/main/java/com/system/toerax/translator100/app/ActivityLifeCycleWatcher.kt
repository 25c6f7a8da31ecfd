package com.system.toerax.translator100.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application

import java.util.Stack

@SuppressLint("StaticFieldLeak")
object ActivityLifeCycleWatcher {
    /**
     * Holds every created, not yet destroyed activity, newest on top, as strong references.
     */
    @JvmField
    val stack = Stack<Activity>()

    // Number of started activities; greater than zero while the app is in the foreground
    @JvmField
    var activityCount = 0

    @JvmStatic
    fun isInFront(): Boolean
        = activityCount > 0

    fun init(app: Application) = app.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
}
