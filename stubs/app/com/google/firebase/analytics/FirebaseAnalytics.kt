// Stand-in for FirebaseAnalytics: records logged events and user properties in memory, readable by tests.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics internal constructor() {
    val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())
    val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())

    fun logEvent(name: String, params: Bundle?) { events += name to params }
    fun setUserProperty(name: String, value: String?) { userProperties[name] = value }
}
