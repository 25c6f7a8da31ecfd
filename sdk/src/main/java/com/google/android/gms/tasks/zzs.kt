/*
 * Does several unrelated jobs, and the constructor used decides which one applies, because each
 * constructor stores a different object in the single field zza and later methods cast it back.
 * The XML constructor parses entry elements of a defaults resource into a local map, then merges
 * that map into the holder's locked map. accept writes a request and a callback binder into a
 * parcel and sends it to a bound service. onComplete, used when zza holds a license activity,
 * picks a package, inflates that package's license layout, resolves the license text and shows it.
 * The remaining methods treat zza as a map from token/app pairs to session event states, so they
 * need the int constructor with a mode other than 2 or 4.
 */
package com.google.android.gms.tasks

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.widget.ScrollView
import android.widget.TextView
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.ads.internal.util.zzo
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.appset.zzp
import com.google.android.gms.internal.mlkit_translate.zzpp
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.zzc
import com.google.android.gms.oss.licenses.zzg
import com.translateplus.world.language.R
import java.io.IOException
import java.util.jar.JarFile
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Suppress("UNCHECKED_CAST")
class zzs : RemoteCall<Any, Any>, OnCompleteListener<Any?> {

    /**
     * Filled by whichever constructor ran; each method casts it to the type it expects, so calling
     * a method that does not match the stored object fails at that cast.
     */
    @JvmField
    var zza: Any? = null

    /** Holds the app set client on whose behalf [accept] runs. */
    constructor(appSetClient: zzp) {
        this.zza = appSetClient
    }

    constructor(source: TaskCompletionSource<*>) {
        this.zza = source
    }

    /** Reads the defaults XML resource and merges its key/value entries into the holder's map. */
    constructor(defaultsHolder: zzpp) {
        this.zza = defaultsHolder
        // Entries go into a fresh local map first, so the holder's shared map is locked only once,
        // for the final merge. A parse error part-way through still keeps the entries read before
        // it.
        val context: Context = defaultsHolder.zze
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "DefaultsXmlParser",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = resources.getXml(R.xml.rapid_response_client_defaults)
                // Pull-parser loop: a START_TAG remembers the element name, TEXT is routed to key
                // or value by that name, and the END_TAG of entry commits the pair.
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry whose key text is a and value text is b puts a→b; an entry
                        // missing either child is logged and dropped.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "DefaultsXmlParser",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Cleared after every entry, so a key from one entry never pairs with
                            // a value from the next.
                            key = null
                            value = null
                        }
                        // Reset on every end tag, so text seen after a closing tag, with no open
                        // element name, is ignored rather than taken as a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // Repeated key or value text within one entry overwrites the earlier text;
                        // text inside any other element only logs a warning.
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "DefaultsXmlParser",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e)
        }
        // Merged under the holder's own lock. Duplicate keys take the XML value, because putAll
        // overwrites existing entries.
        synchronized(defaultsHolder.zzl) {
            defaultsHolder.zzl.putAll(defaults)
        }
    }

    /** Holds the activity whose license view [onComplete] fills. */
    constructor(activity: OssLicensesActivity) {
        this.zza = activity
    }

    /** Modes 2 and 4 leave the field unset; any other mode starts an empty session state map. */
    constructor(mode: Int) {
        // Only modes other than 2 and 4 get a map, and the map-based methods below need one of
        // those modes.
        if (mode != 2 && mode != 4) {
            this.zza = HashMap<AccessTokenAppIdPair, SessionEventsState>()
        }
    }

    /** Sends an app set request to the bound service; the result arrives through the callback binder. */
    @Throws(RemoteException::class)
    override fun accept(client: Any, taskCompletionSource: Any) {
        val appSetClient = client as com.google.android.gms.internal.appset.zzd
        val tcs = taskCompletionSource as TaskCompletionSource<Any?>
        val service = appSetClient.service as com.google.android.gms.internal.appset.zzg

        val request = com.google.android.gms.appset.zza(null, null)

        val callbackBinder = com.google.android.gms.internal.appset.zzo(tcs)
        val data = Parcel.obtain()
        // Parcel order is interface token, the int 1 that in the usual AIDL layout flags a
        // non-null parcelable, the request, then the callback binder; the receiving side reads in
        // this order.
        data.writeInterfaceToken(service.zzb)
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callbackBinder)
        val reply = Parcel.obtain()
        try {
            // Flags 0 make this a blocking transaction. readException rethrows any exception the
            // remote side wrote into the reply, and the finally block recycles both parcels on
            // either path.
            service.zza.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Skips all work once the activity is finishing or destroyed, so nothing is inflated into a
     * dead window.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = zza as OssLicensesActivity
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        val defaultPackage = activity.packageName
        // Uses the package name from task zzn when that task succeeded, otherwise the activity's
        // own. The layout and both view ids are then looked up by name in that package's
        // resources.
        val packageName = if (activity.zzn.isSuccessful) activity.zzn.result else defaultPackage
        activity.zzp = zzc.zza(activity, packageName)
        activity.setContentView(
            activity.layoutInflater.inflate(
                (activity.zzp.zzg as Resources).getXml(
                    (activity.zzp.zzg as Resources).getIdentifier(
                        "libraries_social_licenses_license_activity", "layout", activity.zzp.packageName as String
                    )
                ),
                null,
                false
            )
        )
        activity.zzj = activity.findViewById<ScrollView>(
            (activity.zzp.zzg as Resources).getIdentifier("license_activity_scrollview", "id", activity.zzp.packageName as String)
        )
        activity.zzk = activity.findViewById<TextView>(
            (activity.zzp.zzg as Resources).getIdentifier("license_activity_textview", "id", activity.zzp.packageName as String)
        )

        // Text is resolved in this order: zzm's result if that task succeeded, then a slice of the
        // raw license resource at the offset and length from zzh, and finally an error string if
        // the text is still null.
        if (activity.zzm.isSuccessful) {
            activity.zzi = activity.zzm.result
        }
        if (activity.zzi.isNullOrEmpty()) {
            val offset = activity.zzh.zzaf
            val length = activity.zzh.zzag
            val jarPath = activity.zzh.zzah
            // An empty jar path reads from the app's own resources. Otherwise the jar is opened
            // and read, then closed in finally with close errors swallowed; a read error or a
            // missing entry throws RuntimeException, so the error-string fallback is not reached
            // on that path.
            activity.zzi = if (jarPath.isEmpty()) {
                zzo.zza(activity, "third_party_licenses", offset, length)
            } else {
                var html: String? = null
                var jarFile: JarFile? = null
                try {
                    jarFile = JarFile(jarPath)
                    val entry = jarFile.getJarEntry("res/raw/third_party_licenses")
                    if (entry != null) {
                        html = zzo.zza(jarFile.getInputStream(entry), offset, length)
                    }
                } catch (e: IOException) {
                    throw RuntimeException("Failed to read license text.", e)
                } finally {
                    try { jarFile?.close() } catch (_: IOException) { }
                }
                html ?: throw RuntimeException("$jarPath does not contain res/raw/third_party_licenses")
            }
        }
        if (activity.zzi == null) {
            activity.zzi = activity.getString(R.string.license_content_error)
        }
        activity.zzk.text = activity.zzi

        // A zero zzl ends here. Otherwise work built from this listener is posted to the scroll
        // view, so it runs on a later turn of the UI thread's message loop, after the content has
        // been set.
        if (activity.zzl == 0) {
            return
        }

        activity.zzj.post(zzg(this))
    }

    /** Merges persisted events into the in-memory session states. */
    @Synchronized
    fun addPersistedEvents(events: PersistedEvents?) {
        // A null argument does nothing. Each key's events are added to that key's state, which
        // getSessionEventsState creates when missing; keys whose state cannot be created are
        // skipped. Reads of events go through CrashShieldHandler: an object it flags as crashing,
        // or a throw it records, yields null instead of propagating.
        if (events == null) return
        val tokenKeys: Set<AccessTokenAppIdPair>? = if (CrashShieldHandler.isObjectCrashing(events)) null else try {
            events.events.keys
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, events)
            null
        }
        for (tokenKey in tokenKeys!!) {
            val state = getSessionEventsState(tokenKey) ?: continue
            val list: List<AppEvent>? = if (CrashShieldHandler.isObjectCrashing(events)) null else try {
                events.events[tokenKey]
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, events)
                null
            }
            // checkNotNull throws IllegalStateException if the list came back null.
            checkNotNull(list).forEach { state.addEvent(it) }
        }
    }

    @Synchronized
    operator fun get(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? =
        (zza as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppIdPair]

    /**
     * Sums accumulated events over all states, locking each state while reading it. A state
     * flagged as crashing, or one whose read throws, counts as 0; states holding 3 and 2 events
     * plus one that throws give 5.
     */
    val eventCount: Int
        @Synchronized
        get() = (zza as HashMap<AccessTokenAppIdPair, SessionEventsState>).values
            .sumOf { state ->
                synchronized(state) {
                    if (CrashShieldHandler.isObjectCrashing(state)) {
                        0
                    } else {
                        try {
                            state.accumulatedEvents.size
                        } catch (t: Throwable) {
                            CrashShieldHandler.handleThrowable(t, state)
                            0
                        }
                    }
                }
            }

    /**
     * Returns the stored state, or creates one from the attribution identifiers and the anonymous
     * device id. When the identifiers are unavailable it returns null and stores nothing. get
     * takes the same monitor, which is reentrant, and a found state is written back under its own
     * key, leaving the map unchanged.
     */
    fun getSessionEventsState(tokenKey: AccessTokenAppIdPair): SessionEventsState? = synchronized(this) {
        var state = get(tokenKey)
        if (state == null) {
            FacebookSdk.getApplicationContext().let { ctx ->
                AttributionIdentifiers.getAttributionIdentifiers(ctx)?.let { identifiers ->
                    val anonGuid = AppEventsLogger.getAnonymousAppDeviceGUID(ctx)
                    state = SessionEventsState(identifiers, anonGuid)
                }
            }
        }
        state?.also { (zza as HashMap<AccessTokenAppIdPair, SessionEventsState>)[tokenKey] = it }
    }

    /**
     * Returns the map's live key view, so later additions to the map show through it.
     */
    @Synchronized
    fun keySet(): Set<AccessTokenAppIdPair> =
        (zza as HashMap<AccessTokenAppIdPair, SessionEventsState>).keys
}
