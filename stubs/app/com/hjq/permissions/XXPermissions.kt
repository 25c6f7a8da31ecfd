// Stand-in for XXPermissions: runtime permission checks and requests on Android's permission APIs.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permission {
    const val CAMERA = Manifest.permission.CAMERA
}

interface OnPermissionCallback {
    fun onGranted(permissions: List<String?>, all: Boolean)
    fun onDenied(permissions: List<String?>, never: Boolean) {}
}

object PermissionUtils {
    fun asArrayList(vararg items: String) = arrayListOf(*items)
    /**
     * Ignores the permissions and always opens the app details page, where XXPermissions picks a
     * settings page suited to the permissions asked.
     */
    fun getSmartPermissionIntent(context: Context, permissions: List<String>): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}

class XXPermissions(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String) = apply { permissions += names }

    fun request(callback: OnPermissionCallback) {
        val denied = permissions.filterNot { isGranted(context, it) }
        if (denied.isEmpty()) return callback.onGranted(permissions, true)
        val activity = context as ComponentActivity
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("xxpermissions#" + (++requests),
            ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            deliver(activity, callback)
        }
        launcher.launch(denied.toTypedArray())
    }

    private fun deliver(activity: Activity, callback: OnPermissionCallback) {
        val granted = permissions.filter { isGranted(activity, it) }
        val denied = permissions - granted.toSet()
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback.onDenied(denied,
            denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
    }

    companion object {
        private var requests = 0
        fun with(context: Context) = XXPermissions(context)
        fun isGranted(context: Context, vararg names: String) =
            names.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
