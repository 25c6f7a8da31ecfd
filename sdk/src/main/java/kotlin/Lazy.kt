/*
 * Checks permissions, finds child views, creates lazy values, waits for an ad info object and
 * picks a package that can show Custom Tabs. checkSelfPermission grants only when both the
 * context's permission check and, if the permission maps to an op, the app-op check pass. The
 * Custom Tabs lookup is cached in the top-level variable below and read before any PackageManager
 * query, so a non-null answer is reused while a null one is computed again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package kotlin

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.AppOpsManagerCompat
import com.google.android.gms.internal.ads.zzaly
import com.google.android.gms.internal.ads.zzfkz
import java.util.concurrent.TimeUnit

var `zza$com$google$android$gms$internal$ads$zzgqi`: String? = null

/**
 * Returns PERMISSION_GRANTED, PERMISSION_DENIED, or -2 when the permission is granted but its app
 * op is not allowed.
 */
fun checkSelfPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    val permissionCheck = context.checkPermission(permission,pid,uid)
    if (permissionCheck == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }
    val op = AppOpsManager.permissionToOp(permission)
        ?: // in the case the permission has no associated op code
        return PackageManager.PERMISSION_GRANTED

    // Without a package name, use the first package of this UID
    if (packageName == null) {
        // Reached only when the context reports no package name; a UID with no packages is denied.
        val packages = context.packageManager.getPackagesForUid(uid)
        if (packages == null || packages.isEmpty()) {
            return PackageManager.PERMISSION_DENIED
        }
        packageName = packages[0]
    }
    val mode =
        if (Process.myUid() == uid && context.packageName == packageName) {
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and up the op is checked first for the Binder calling UID, then for
                // this app's own UID and op package name.
                val appOpsManager = AppOpsManagerCompat.Api29Impl.getSystemService(context)
                val check =
                    AppOpsManagerCompat.Api29Impl.checkOpNoThrow(
                        appOpsManager,
                        op,
                        Binder.getCallingUid(),
                        packageName
                    )
                if (check == AppOpsManager.MODE_ALLOWED) {
                    // If app-op is 'allowed' for the package/uid, then check the app-op for our app as well.
                    AppOpsManagerCompat.Api29Impl.checkOpNoThrow(
                        appOpsManager,
                        op,
                        uid,
                        AppOpsManagerCompat.Api29Impl.getOpPackageName(context)
                    )
                } else {
                    // Short circuit early if the app-op for the calling package/uid isn't allowed.
                    check
                }
            } else {
                // Before API 29 the op is noted as a proxy operation for packageName rather than
                // only checked.
                context.getSystemService(AppOpsManager::class.java)
                    .noteProxyOpNoThrow(op, packageName)
            }
        } else {
            context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
        }
    return if (mode == AppOpsManager.MODE_ALLOWED) {
        PackageManager.PERMISSION_GRANTED
    } else {
        // denied by the app op
        -2
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findChildViewById(id: Int): T? {
    if (this !is ViewGroup) return null
    repeat(childCount) { i ->
        val view = getChildAt(i).findViewById<View>(id)
        view?.let { return view as T }
    }
    return null
}

/**
 * Delegates to SynchronizedLazyImpl, so the initializer runs at most once even when several
 * threads read it first.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

/**
 * Waits up to five seconds on the new zzfkz's zzd queue; a timeout, where poll returns null, or an
 * interrupt falls back to zzfkz.zza().
 */
fun zza(context: Context, containerKey: String, adUnitId: String): zzaly {
    var adInfo: zzaly?
    val listener = zzfkz(context, containerKey, adUnitId)
    try {
        adInfo = listener.zzd.poll(5000, TimeUnit.MILLISECONDS) as zzaly?
    } catch (e: InterruptedException) {
        adInfo = null
    }

    return adInfo ?: zzfkz.zza()
}

/**
 * Returns the Custom Tabs package, or null when no handler of an http VIEW intent also offers the
 * CustomTabsService action.
 */
fun zza(context: Context): String? {
    if (`zza$com$google$android$gms$internal$ads$zzgqi` != null) {
        return `zza$com$google$android$gms$internal$ads$zzgqi`
    }

    val pm = context.packageManager

    val activityIntent = Intent(
        Intent.ACTION_VIEW, Uri.parse("http://www.example.com")
    )
    val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
    var defaultViewHandlerPackageName: String? = null
    if (defaultViewHandlerInfo != null) {
        defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
    }

    val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs: MutableList<String?> = java.util.ArrayList()
    // Keeps each VIEW handler whose package also resolves a service for the Custom Tabs action.
    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (pm.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
    }

    // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
    // and service calls.
    if (packagesSupportingCustomTabs.isEmpty()) {
        `zza$com$google$android$gms$internal$ads$zzgqi` = null
    } else if (packagesSupportingCustomTabs.size == 1) {
        `zza$com$google$android$gms$internal$ads$zzgqi` = packagesSupportingCustomTabs[0]
    } else {
        // With several candidates the default handler wins only if it is a candidate and no
        // handler is specialized. Example: candidates A and com.chrome.beta, default A, no
        // specialized filters gives A; a non-candidate default leads to com.chrome.beta below.
        if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
            // The default handler is only preferred when no handler has specialized data filters
            var hasSpecializedHandler = false
            try {
                val handlers = context.packageManager.queryIntentActivities(
                    activityIntent,
                    PackageManager.GET_RESOLVED_FILTER
                )
                if (handlers != null && handlers.size != 0) {
                    for (resolveInfo in handlers) {
                        val filter = resolveInfo.filter
                        if (filter == null) continue
                        // A filter counts as specialized only when it has both data authorities
                        // and data paths.
                        if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                        if (resolveInfo.activityInfo == null) continue
                        hasSpecializedHandler = true
                        break
                    }
                }
            } catch (e: RuntimeException) {
                // hasSpecializedHandler stays false here, so the default handler can still be
                // chosen.
                Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
            }
            if (!hasSpecializedHandler && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                `zza$com$google$android$gms$internal$ads$zzgqi` = defaultViewHandlerPackageName
                return `zza$com$google$android$gms$internal$ads$zzgqi`
            }
        }
        // Fixed order of preference; if none is present the cache stays null and null is returned.
        if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            `zza$com$google$android$gms$internal$ads$zzgqi` = "com.android.chrome"
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            `zza$com$google$android$gms$internal$ads$zzgqi` = "com.chrome.beta"
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            `zza$com$google$android$gms$internal$ads$zzgqi` = "com.chrome.dev"
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            `zza$com$google$android$gms$internal$ads$zzgqi` = "com.google.android.apps.chrome"
        }
    }
    return `zza$com$google$android$gms$internal$ads$zzgqi`
}
