/*
 * Bundles nineteen unrelated background tasks into one Runnable: ad query-info generation,
 * interstitial loading, signal and action logging, cache-entry fetching, ML Kit event and
 * model-download logging, and app-measurement service calls. Each constructor stores a fixed task
 * id plus up to four arguments in untyped final slots. run() switches on that id and casts the
 * slots back to the types that constructor accepted. The only state is those five final fields,
 * written once at construction, so an instance can be built on one thread and run on another. Case
 * 15 schedules a new instance of case 16, which chains two tasks.
 */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentStore;

import com.airbnb.lottie.parser.DropShadowEffect;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.zzb;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzz;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.internal.ads.zzaje;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbcw;
import com.google.android.gms.internal.ads.zzbcx;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbdf;
import com.google.android.gms.internal.ads.zzbdh;
import com.google.android.gms.internal.ads.zzbdj;
import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzbyx;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzcga;
import com.google.android.gms.internal.ads.zzcxv;
import com.google.android.gms.internal.ads.zzdwb;
import com.google.android.gms.internal.ads.zzdwl;
import com.google.android.gms.internal.ads.zzdwn;
import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzejn;
import com.google.android.gms.internal.ads.zzejp;
import com.google.android.gms.internal.ads.zzfbg;
import com.google.android.gms.internal.ads.zzfbs;
import com.google.android.gms.internal.ads.zzlr;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.mlkit_common.zzhm;
import com.google.android.gms.internal.mlkit_common.zzhw;
import com.google.android.gms.internal.mlkit_common.zzic;
import com.google.android.gms.internal.mlkit_common.zzie;
import com.google.android.gms.internal.mlkit_common.zzil;
import com.google.android.gms.internal.mlkit_common.zzin;
import com.google.android.gms.internal.mlkit_common.zzio;
import com.google.android.gms.internal.mlkit_common.zziq;
import com.google.android.gms.internal.mlkit_common.zziu;
import com.google.android.gms.internal.mlkit_common.zzkb;
import com.google.android.gms.internal.mlkit_common.zzll;
import com.google.android.gms.internal.mlkit_common.zzln;
import com.google.android.gms.internal.mlkit_common.zzlo;
import com.google.android.gms.internal.mlkit_common.zzlx;
import com.google.android.gms.internal.mlkit_language_id.zzhk;
import com.google.android.gms.internal.mlkit_language_id.zzkr;
import com.google.android.gms.internal.mlkit_language_id.zzku;
import com.google.android.gms.internal.mlkit_language_id.zzx;
import com.google.android.gms.internal.mlkit_translate.zzjt;
import com.google.android.gms.internal.mlkit_translate.zzkf;
import com.google.android.gms.internal.mlkit_translate.zzkj;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzks;
import com.google.android.gms.internal.mlkit_translate.zzkv;
import com.google.android.gms.internal.mlkit_translate.zzkx;
import com.google.android.gms.internal.mlkit_translate.zzlb;
import com.google.android.gms.internal.mlkit_translate.zzmg;
import com.google.android.gms.internal.mlkit_translate.zzml;
import com.google.android.gms.internal.mlkit_translate.zzmo;
import com.google.android.gms.internal.mlkit_translate.zznr;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzos;
import com.google.android.gms.internal.mlkit_translate.zzpc;
import com.google.android.gms.internal.mlkit_translate.zzpd;
import com.google.android.gms.internal.mlkit_vision_common.zzgu;
import com.google.android.gms.internal.mlkit_vision_common.zzgz;
import com.google.android.gms.internal.mlkit_vision_common.zzp;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbm;
import com.google.android.gms.internal.mlkit_vision_text_common.zzka;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmx;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzeq;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzip;
import com.google.android.gms.measurement.internal.zzke;
import com.google.android.gms.measurement.internal.zzq;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.zzl;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.event.EventRecodingLogger;

/**
 * Instances are immutable. Which arguments sit in which slot depends on the constructor, and
 * several constructors fill the slots out of parameter order, so each run() branch must read the
 * slots exactly as its constructor wrote them.
 */
public final class zza implements Runnable {
    /**
     * Chooses the branch in run(). Constructors set values 0 to 18. Value 18 has no explicit case
     * and falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * Meaning depends on the task id. For ids 14 to 18 this slot holds a callback, reference or
     * event rather than the owning service, which those constructors put in zzd.
     */
    public final Object zza;
    /**
     * Second argument slot. For id 17 it is always the fixed string "_err".
     */
    public final Object zzb;
    /**
     * Third argument slot. A mismatched type here surfaces only as a ClassCastException when run()
     * casts it.
     */
    public final Object zzc;
    /**
     * Fourth argument slot. For ids 9, 12 and 13 it holds the log event, and for ids 14 to 17 the
     * owning service or error source.
     */
    public final Object zzd;

    /**
     * Task 0 generates query info for the given ad format and request and reports the outcome
     * through the callback.
     */
    public zza(Context context, AdFormat adFormat, AdRequest adRequest, QueryInfoGenerationCallback callback) {
        this.$r8$classId = 0;
        this.zza = context;
        this.zzb = adFormat;
        this.zzc = adRequest;
        this.zzd = callback;
    }

    @Override
    public final void run() {
        // The id is read once. Each case returns at its end, so no branch falls through into
        // another.
        int i = this.$r8$classId;
        // Boxed 10, used only by cases 9, 12 and 13. Masking with Integer.MAX_VALUE leaves it at
        // 10.
        Integer num = 10;
        zzdr adRequestParcel;
        // Each id selects a different task; the four fields hold its arguments.
        switch (i) {
            case 0:
                Context context = (Context) this.zza;
                AdFormat adFormat = (AdFormat) this.zzb;
                AdRequest adRequest = (AdRequest) this.zzc;
                QueryInfoGenerationCallback queryInfoGenerationCallback = (QueryInfoGenerationCallback) this.zzd;
                // A null AdRequest is allowed here. It becomes a null request parcel instead of
                // failing.
                if (adRequest != null) {
                    adRequestParcel = adRequest.zza;
                } else {
                    adRequestParcel = null;
                }
                // The callback goes straight to zzlr.zzb, so any result or error reaches it from
                // there, not from this method.
                new zzlr(context, adFormat, adRequestParcel).zzb(queryInfoGenerationCallback);
                return;
            case 1:
                Context loadContext = (Context) this.zza;
                String adUnitId = (String) this.zzb;
                AdRequest loadRequest = (AdRequest) this.zzc;
                InterstitialAdLoadCallback interstitialAdLoadCallback = (InterstitialAdLoadCallback) this.zzd;
                // An IllegalStateException thrown while building zzbrb or loading is caught.
                try {
                    new zzbrb(loadContext, adUnitId).zza(loadRequest.zza, interstitialAdLoadCallback);
                    return;
                } catch (IllegalStateException e) {
                    // The exception is reported to zzbyx for this context under the label
                    // "InterstitialAd.load" and then swallowed. This branch does not invoke the
                    // load callback itself.
                    zzbyx.zza(loadContext).zzd(e, "InterstitialAd.load");
                    return;
                }
            case 2:
                zzc signalGenerator = (zzc) this.zza;
                zzdwb signalEvent = (zzdwb) this.zzb;
                ArrayDeque toQueue = (ArrayDeque) this.zzc;
                ArrayDeque ofQueue = (ArrayDeque) this.zzd;
                // Both calls use the same event. The "to" queue is handled before the "of" queue,
                // so any shared effect on the event or generator from the first call is visible to
                // the second.
                signalGenerator.zzh(signalEvent, toQueue, "to");
                signalGenerator.zzh(signalEvent, ofQueue, "of");
                return;
            case 3:
                zzdwn actionLogger = (zzdwl) this.zza;
                zzdwb actionEvent = (zzdwb) this.zzb;
                String action = (String) this.zzc;
                Pair[] extras = (Pair[]) this.zzd;
                Map concurrentHashMap;
                // With no event, the logger's zzb map is copied into a fresh ConcurrentHashMap, so
                // the puts below leave the logger's own map untouched. With an event, its own map
                // zza is changed in place.
                if (actionEvent == null) {
                    if (actionLogger == null) {
                        // When both the event and the logger are null, this branch ends in a
                        // NullPointerException.
                        throw null;
                    }
                    concurrentHashMap = new ConcurrentHashMap(actionLogger.zzb);
                } else {
                    concurrentHashMap = actionEvent.zza;
                }
                // "action" is written before the extras, so an extra whose key is also "action"
                // replaces it. In the copied ConcurrentHashMap, a null key or value in any Pair
                // throws NullPointerException.
                concurrentHashMap.put("action", action);
                for (Pair pair : extras) {
                    concurrentHashMap.put((String) pair.first, (String) pair.second);
                }
                // The assembled map is handed to the logger with the flag set to false.
                actionLogger.zza(concurrentHashMap, false);
                return;
            case 4:
                zzz signalManager = (zzz) this.zza;
                String firstValue = (String) this.zzb;
                String secondValue = (String) this.zzc;
                zzdwb signalData = (zzdwb) this.zzd;
                // The two strings and the event are forwarded unchanged to the manager's zzq.zzd.
                signalManager.zzq.zzd(firstValue, secondValue, signalData);
                return;
            case 5:
                Exception failure;
                zzbdf cacheLoader = (zzbdf) this.zza;
                zzbcw cacheClient = (zzbcw) this.zzb;
                zzbcx cacheRequestParcel = (zzbcx) this.zzc;
                zzcga resultFuture = (zzcga) this.zzd;
                try {
                    zzbcu cacheEntry;
                    // getService() runs inside the try, so a RemoteException from obtaining or
                    // calling the service takes the failure path below.
                    zzbcz cacheService = (zzbcz) cacheClient.getService();
                    // zzp() on the client decides whether the request goes through zzg or zzf on
                    // the service.
                    if (cacheClient.zzp()) {
                        cacheEntry = cacheService.zzg(cacheRequestParcel);
                    } else {
                        cacheEntry = cacheService.zzf(cacheRequestParcel);
                    }
                    // Only entries reporting contents through zze() are turned into a stream.
                    // Otherwise the future fails with "No entry contents."
                    if (cacheEntry.zze()) {
                        PushbackInputStream entryStream = new zzbde(cacheLoader, cacheEntry.zzc());
                        // One byte is read ahead to detect an empty stream. A result of -1 throws
                        // an IOException, which the catch below turns into a failed future.
                        int firstByte = entryStream.read();
                        if (firstByte == -1) {
                            throw new IOException("Unable to read from cache.");
                        }
                        // Pushing the byte back restores the stream, so the consumer of zzbdj sees
                        // the full contents from the first byte.
                        entryStream.unread(firstByte);
                        boolean firstFlag = cacheEntry.zzd();
                        boolean secondFlag = cacheEntry.zzg();
                        long entryValue = cacheEntry.zza();
                        boolean thirdFlag = cacheEntry.zzf();
                        // The future completes with the stream plus three flags and a long taken
                        // from the entry. The stream is not closed here, because ownership passes
                        // to the zzbdj result.
                        resultFuture.zzd(new zzbdj(entryStream, firstFlag, secondFlag, entryValue, thirdFlag));
                        return;
                    }
                    resultFuture.zze(new RuntimeException("No entry contents."));
                    // The same zzbdh.zze call on the loader's zzc runs on both failure paths, but
                    // not after a successful read.
                    zzbdh.zze(cacheLoader.zzc);
                    return;
                } catch (IOException e2) {
                    failure = e2;
                } catch (RemoteException e3) {
                    failure = e3;
                }
                // The failure is logged, used to fail the future, and followed by the same
                // zzbdh.zze cleanup as the no-contents path.
                zzcfi.zzh("Unable to obtain a cache service instance.", failure);
                resultFuture.zze(failure);
                zzbdh.zze(cacheLoader.zzc);
                return;
            case 6:
                zzejn eventSource = (zzejn) this.zza;
                zzfbs requestInfo = (zzfbs) this.zzb;
                zzfbg responseInfo = (zzfbg) this.zzc;
                zzefb adapterInfo = (zzefb) this.zzd;
                // The request, response and adapter objects go to the static zzejp.zze. The event
                // source stored in zza is only cast here.
                zzejp.zze(requestInfo, responseInfo, adapterInfo);
                return;
            case 7:
                zzll mlkitLogger = (zzll) this.zza;
                zzlo logEvent = (zzlo) this.zzb;
                zzie eventName = (zzie) this.zzc;
                String eventDetail = (String) this.zzd;
                // The event's builder is changed in place: the event name is set first, then the
                // builder's parts are read back.
                com.google.android.gms.ads.internal.zza eventBuilder = (com.google.android.gms.ads.internal.zza) logEvent.zza;
                eventBuilder.zzb = eventName;
                zzkb modelInfo = (zzkb) eventBuilder.zza;
                zzil downloadInfo = (zzil) eventBuilder.zzc;
                zzhw loadInfo = (zzhw) eventBuilder.zzd;
                zzhm optionsInfo = (zzhm) eventBuilder.zze;
                zzic statsInfo = (zzic) eventBuilder.zzf;
                String backendName;
                // The backend name comes from the model info's zzd. It falls back to "NA" when the
                // model info is absent, its name is null, or its name is empty. Example: a builder
                // with no model info yields "NA".
                if (modelInfo != null) {
                    String modelName = modelInfo.zzd;
                    if (modelName == null || modelName.isEmpty()) {
                        backendName = "NA";
                    } else {
                        backendName = modelInfo.zzd;
                        Objects.requireNonNull(backendName, "null reference");
                    }
                } else {
                    backendName = "NA";
                }
                // zzh combines the backend name with the detail string. The result is stored in
                // the event's zzb before dispatch, so it is set when zzf.zza receives the event.
                logEvent.zzb = mlkitLogger.zzh(backendName, eventDetail);
                mlkitLogger.zzf.zza(logEvent);
                return;
            case 8:
                zzll downloadLogger = (zzll) this.zza;
                zzlo downloadLogEvent = (zzlo) this.zzb;
                zzln downloadStatus = (zzln) this.zzc;
                RemoteModel remoteModel = (RemoteModel) this.zzd;
                // The event name is always MODEL_DOWNLOAD, whatever name the builder held before.
                zzie downloadEventName = zzie.MODEL_DOWNLOAD;
                ((com.google.android.gms.ads.internal.zza) downloadLogEvent.zza).zzb = downloadEventName;
                // Unlike case 7, the first argument comes from the download status's zze() and the
                // second from the logger's zzi(), not from the stored event detail.
                downloadLogEvent.zzb = downloadLogger.zzh(downloadStatus.zze(), downloadLogger.zzi());
                SharedPrefManager sharedPrefManager = downloadLogger.zzg;
                GmsLogger remoteModelLogger = zzlx.zza;
                ModelType modelType = downloadStatus.zzb();
                // A null RemoteModel fails here with NullPointerException, before any model info
                // is built.
                Objects.requireNonNull(remoteModel);
                com.google.android.gms.ads.nativead.zzc modelInfoBuilder = new com.google.android.gms.ads.nativead.zzc(4);
                FragmentStore modelOptions = new FragmentStore(6);
                // The model's backend name, the CLOUD source and an empty string are stored in the
                // FragmentStore fields mAdded, mActive and mSavedState. Its mNonConfig field gets
                // the model type below.
                modelOptions.mAdded = remoteModel.getModelNameForBackend();
                modelOptions.mActive = zzio.CLOUD;
                modelOptions.mSavedState = "";
                zzin backendModelType;
                // The mapping uses ModelType's raw ordinal: 2 gives BASE_TRANSLATE, 4 gives
                // CUSTOM, 5 gives BASE_DIGITAL_INK, and any other ordinal gives TYPE_UNKNOWN.
                // Reordering ModelType's constants would silently change this mapping.
                switch (modelType.ordinal()) {
                    case 2:
                        backendModelType = zzin.BASE_TRANSLATE;
                        break;
                    case 4:
                        backendModelType = zzin.CUSTOM;
                        break;
                    case 5:
                        backendModelType = zzin.BASE_DIGITAL_INK;
                        break;
                    default:
                        backendModelType = zzin.TYPE_UNKNOWN;
                        break;
                }
                modelOptions.mNonConfig = backendModelType;
                modelInfoBuilder.zza = new zziq(modelOptions);
                zziu modelInfoWrapper = new zziu(modelInfoBuilder);
                com.google.android.gms.ads.internal.zza downloadEvent = new com.google.android.gms.ads.internal.zza(6);
                // Three values from the download status and the wrapped model info are copied into
                // the event before the optional durations are added.
                downloadEvent.zzc = downloadStatus.zzc();
                downloadEvent.zze = downloadStatus.zzd();
                downloadEvent.zzf = (long) downloadStatus.zza();
                downloadEvent.zza = modelInfoWrapper;
                // When zzg() is true, the time from download start to first use is computed. A
                // stored begin time of 0 means none was recorded: only a warning is logged and zzb
                // stays unset.
                if (downloadStatus.zzg()) {
                    long modelDownloadBeginTimeMs = sharedPrefManager.getModelDownloadBeginTimeMs(remoteModel);
                    if (modelDownloadBeginTimeMs == 0) {
                        zzlx.zza.w("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long modelFirstUseTimeMs = sharedPrefManager.getModelFirstUseTimeMs(remoteModel);
                        // A first-use time of 0 means none was stored yet. The current
                        // elapsedRealtime is saved, so later reports for the same model reuse that
                        // first value.
                        if (modelFirstUseTimeMs == 0) {
                            modelFirstUseTimeMs = SystemClock.elapsedRealtime();
                            sharedPrefManager.setModelFirstUseTimeMs(remoteModel, modelFirstUseTimeMs);
                        }
                        // Example: begin 1000 and a stored first use of 5000 give 4000. The mask
                        // clears the sign bit of the difference.
                        downloadEvent.zzb = Long.valueOf(modelFirstUseTimeMs - modelDownloadBeginTimeMs) & Long.MAX_VALUE;
                    }
                }
                // When zzf() is true, the time since the recorded download start is computed
                // against the current elapsedRealtime, with the same warning when no begin time
                // exists.
                if (downloadStatus.zzf()) {
                    long downloadBeginTimeMs = sharedPrefManager.getModelDownloadBeginTimeMs(remoteModel);
                    if (downloadBeginTimeMs == 0) {
                        zzlx.zza.w("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        downloadEvent.zzd = Long.valueOf(SystemClock.elapsedRealtime() - downloadBeginTimeMs) & Long.MAX_VALUE;
                    }
                }
                ((com.google.android.gms.ads.internal.zza) downloadLogEvent.zza).zzc = new zzil(downloadEvent);
                // Dispatched only after the download info has been attached to the event's builder
                // through zzc.
                downloadLogger.zzf.zza(downloadLogEvent);
                return;
            case 9:
                zzkr languageIdLogger = (zzkr) this.zza;
                // This constructor stored the event in zzd and the name and detail in zzb and zzc,
                // so the slots are read in that order.
                zzku languageIdEvent = (zzku) this.zzd;
                zzhk languageIdEventName = (zzhk) this.zzb;
                String languageIdDetail = (String) this.zzc;
                ((FragmentStore) languageIdEvent.zza).mActive = languageIdEventName;
                String languageIdModel = languageIdEvent.zzb();
                zzaje languageIdInfo = new zzaje(4);
                // The logger's zzd and zze are copied into the fresh info object before the
                // language tags and the per-event values.
                languageIdInfo.zza = languageIdLogger.zzd;
                languageIdInfo.zzb = languageIdLogger.zze;
                zzx languageIdTags;
                // The device's language tags are collected once and cached.
                synchronized (zzkr.class) {
                    languageIdTags = zzkr.zzb;
                    // The tags are built only while the static cache is null. Holding the class
                    // lock keeps concurrent callers from building them twice, and later locale
                    // changes are not picked up.
                    if (languageIdTags == null) {
                        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        Object[] languageTags = new Object[4];
                        int localeIndex = 0;
                        int tagCount = 0;
                        // One BCP 47 tag is taken per system locale, in the locale list's order.
                        // An empty list leaves a count of 0.
                        while (localeIndex < locales.size()) {
                            Locale locale = locales.get(localeIndex);
                            GmsLogger commonUtilsLogger = CommonUtils.zza;
                            String languageTag = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag);
                            int newCount = tagCount + 1;
                            int capacity = languageTags.length;
                            // The array grows only when full, to capacity plus half plus one.
                            // Example: the fifth tag finds capacity 4 and grows the array to 7.
                            if (capacity < newCount) {
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                // If the 1.5x rule is still too small, twice the highest power of
                                // two not above newCount minus one is used instead.
                                if (newCapacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                // A negative capacity after int overflow is clamped to
                                // Integer.MAX_VALUE.
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                languageTags = Arrays.copyOf(languageTags, newCapacity);
                            }
                            languageTags[tagCount] = languageTag;
                            localeIndex++;
                            tagCount = newCount;
                        }
                        // Only the filled count is passed along with the array, so the unused
                        // trailing slots are not counted as tags.
                        languageIdTags = zzx.zzh(languageTags, tagCount);
                        zzkr.zzb = languageIdTags;
                    }
                }
                languageIdInfo.zze = languageIdTags;
                languageIdInfo.zzh = Boolean.TRUE;
                languageIdInfo.zzd = languageIdModel;
                languageIdInfo.zzc = languageIdDetail;
                // The instance id comes from the logger's zzi task only when it finished
                // successfully. Otherwise, including while it is still pending, it falls back to
                // zzg.getMlSdkInstanceId().
                languageIdInfo.zzf = languageIdLogger.zzi.isSuccessful() ? (String) languageIdLogger.zzi.getResult() : languageIdLogger.zzg.getMlSdkInstanceId();
                languageIdInfo.zzj = num.intValue() & Integer.MAX_VALUE;
                languageIdInfo.zzk = languageIdLogger.zzk;
                // The info object is attached to the event before the logger's zzf dispatches it.
                languageIdEvent.zzb = languageIdInfo;
                languageIdLogger.zzf.zza(languageIdEvent);
                return;
            case 10:
                zzoo translateLogger = (zzoo) this.zza;
                GmsLogger translateLogEvent = (GmsLogger) this.zzb;
                zzkl translateEventName = (zzkl) this.zzc;
                String translateDetail = (String) this.zzd;
                // The translate event builder is changed in place: the event name is set before
                // the model info is read.
                zzcxv translateEventBuilder = (zzcxv) translateLogEvent.zza;
                translateEventBuilder.zzb = translateEventName;
                zzmo translateModelInfo = (zzmo) translateEventBuilder.zza;
                zzkj translateStats = (zzkj) translateEventBuilder.zzc;
                zzks translateDownloadInfo = (zzks) translateEventBuilder.zzd;
                zzmg translateLoadInfo = (zzmg) translateEventBuilder.zze;
                zzkf translateOptions = (zzkf) translateEventBuilder.zzf;
                zzjt translateRequestInfo = (zzjt) translateEventBuilder.zzg;
                zzml translateResultInfo = (zzml) translateEventBuilder.zzh;
                String translateBackendName;
                // Same rule as case 7: a missing model info or a null or empty model name gives
                // the backend name "NA".
                if (translateModelInfo != null) {
                    String translateModelName = translateModelInfo.zzd;
                    if (translateModelName == null || translateModelName.isEmpty()) {
                        translateBackendName = "NA";
                    } else {
                        translateBackendName = translateModelInfo.zzd;
                        Objects.requireNonNull(translateBackendName, "null reference");
                    }
                } else {
                    translateBackendName = "NA";
                }
                // The translate logger combines the backend name and detail through zzg, not zzh.
                translateLogEvent.zzb = translateLogger.zzg(translateBackendName, translateDetail);
                translateLogger.zzf.zza(translateLogEvent);
                return;
            case 11:
                zzoo downloadTranslateLogger = (zzoo) this.zza;
                GmsLogger downloadTranslateEvent = (GmsLogger) this.zzb;
                zzos translateDownloadStatus = (zzos) this.zzc;
                RemoteModel translateRemoteModel = (RemoteModel) this.zzd;
                // Like case 8, but the event name MODEL_DOWNLOAD and the download details go
                // through the translate classes.
                zzkl downloadTranslateEventName = zzkl.MODEL_DOWNLOAD;
                ((zzcxv) downloadTranslateEvent.zza).zzb = downloadTranslateEventName;
                downloadTranslateEvent.zzb = downloadTranslateLogger.zzg(translateDownloadStatus.zze(), downloadTranslateLogger.zzh());
                SharedPrefManager translatePrefManager = downloadTranslateLogger.zzg;
                GmsLogger translateRemoteModelLogger = zzpd.zza;
                ModelType translateModelType = translateDownloadStatus.zzb();
                Objects.requireNonNull(translateRemoteModel);
                zzb translateModelInfoBuilder = new zzb(12);
                zznr translateModelOptions = new zznr();
                translateModelOptions.zzb = translateRemoteModel.getModelNameForBackend();
                translateModelOptions.zzc = zzkv.CLOUD;
                translateModelOptions.zzd = "";
                com.google.android.gms.internal.mlkit_translate.zzku translateBackendType;
                // Here the mapping goes through the zzpc switch-map table rather than the raw
                // ordinal: table value 1 gives BASE_TRANSLATE, 2 gives BASE_DIGITAL_INK, 3 gives
                // CUSTOM, and anything else gives TYPE_UNKNOWN.
                switch (zzpc.$SwitchMap$com$google$mlkit$common$sdkinternal$ModelType[translateModelType.ordinal()]) {
                    case 1:
                        translateBackendType = com.google.android.gms.internal.mlkit_translate.zzku.BASE_TRANSLATE;
                        break;
                    case 2:
                        translateBackendType = com.google.android.gms.internal.mlkit_translate.zzku.BASE_DIGITAL_INK;
                        break;
                    case 3:
                        translateBackendType = com.google.android.gms.internal.mlkit_translate.zzku.CUSTOM;
                        break;
                    default:
                        translateBackendType = com.google.android.gms.internal.mlkit_translate.zzku.TYPE_UNKNOWN;
                        break;
                }
                translateModelOptions.zze = translateBackendType;
                translateModelInfoBuilder.zza = new zzkx(translateModelOptions);
                zzlb translateModelInfoWrapper = new zzlb(translateModelInfoBuilder);
                // The download details are held in the fields direction, distance, radius and
                // color, and the first-use duration goes in opacity.
                DropShadowEffect translateDownloadEvent = new DropShadowEffect(1);
                translateDownloadEvent.direction = translateDownloadStatus.zzc();
                translateDownloadEvent.distance = translateDownloadStatus.zzd();
                translateDownloadEvent.radius = (long) translateDownloadStatus.zza();
                translateDownloadEvent.color = translateModelInfoWrapper;
                // Unlike case 8, only the first-use duration is computed here. A missing begin
                // time logs the same warning and leaves opacity unset.
                if (translateDownloadStatus.zzg()) {
                    long translateDownloadBeginTimeMs = translatePrefManager.getModelDownloadBeginTimeMs(translateRemoteModel);
                    if (translateDownloadBeginTimeMs == 0) {
                        zzpd.zza.w("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long translateFirstUseTimeMs = translatePrefManager.getModelFirstUseTimeMs(translateRemoteModel);
                        // As in case 8, the first observed use time is persisted once and reused
                        // by later reports.
                        if (translateFirstUseTimeMs == 0) {
                            translateFirstUseTimeMs = SystemClock.elapsedRealtime();
                            translatePrefManager.setModelFirstUseTimeMs(translateRemoteModel, translateFirstUseTimeMs);
                        }
                        translateDownloadEvent.opacity = Long.valueOf(translateFirstUseTimeMs - translateDownloadBeginTimeMs) & Long.MAX_VALUE;
                    }
                }
                ((zzcxv) downloadTranslateEvent.zza).zzd = new zzks(translateDownloadEvent);
                // Sent only after the download info has been stored in the builder's zzd.
                downloadTranslateLogger.zzf.zza(downloadTranslateEvent);
                return;
            case 12:
                com.google.android.gms.internal.mlkit_vision_common.zzjt visionLogger = (com.google.android.gms.internal.mlkit_vision_common.zzjt) this.zza;
                // As in case 9, the event sits in zzd while the name and detail are in zzb and
                // zzc.
                zzlo visionEvent = (zzlo) this.zzd;
                zzgz visionEventName = (zzgz) this.zzb;
                String visionDetail = (String) this.zzc;
                EventRecodingLogger visionEventBuilder = (EventRecodingLogger) visionEvent.zza;
                // The event name goes into the builder's logger field. The model info is read from
                // its name field.
                visionEventBuilder.logger = visionEventName;
                com.google.android.gms.internal.mlkit_vision_common.zzin visionModelInfo = (com.google.android.gms.internal.mlkit_vision_common.zzin) visionEventBuilder.name;
                zzgu visionExtraInfo = (zzgu) visionEventBuilder.eventQueue;
                String visionBackendName;
                // The "NA" fallback follows case 7. Unlike case 9, the chosen backend name, not
                // the event's own zzb(), becomes the info's zzd.
                if (visionModelInfo != null) {
                    String visionModelName = visionModelInfo.zzd;
                    if (visionModelName == null || visionModelName.isEmpty()) {
                        visionBackendName = "NA";
                    } else {
                        visionBackendName = visionModelInfo.zzd;
                        Objects.requireNonNull(visionBackendName, "null reference");
                    }
                } else {
                    visionBackendName = "NA";
                }
                zzaje visionInfo = new zzaje(6);
                visionInfo.zza = visionLogger.zzd;
                visionInfo.zzb = visionLogger.zze;
                zzp visionLanguageTags;
                // The device's language tags are collected once and cached.
                synchronized (com.google.android.gms.internal.mlkit_vision_common.zzjt.class) {
                    visionLanguageTags = com.google.android.gms.internal.mlkit_vision_common.zzjt.zzb;
                    if (visionLanguageTags == null) {
                        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        Object[] languageTags = new Object[4];
                        int localeIndex = 0;
                        int tagCount = 0;
                        while (localeIndex < locales.size()) {
                            Locale locale = locales.get(localeIndex);
                            GmsLogger commonUtilsLogger = CommonUtils.zza;
                            String languageTag = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag);
                            int newCount = tagCount + 1;
                            int capacity = languageTags.length;
                            // Same growth rule as case 9: 4, then 7, then 11 slots as tags are
                            // added.
                            if (capacity < newCount) {
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                if (newCapacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                languageTags = Arrays.copyOf(languageTags, newCapacity);
                            }
                            languageTags[tagCount] = languageTag;
                            localeIndex++;
                            tagCount = newCount;
                        }
                        visionLanguageTags = zzp.zzh(languageTags, tagCount);
                        com.google.android.gms.internal.mlkit_vision_common.zzjt.zzb = visionLanguageTags;
                    }
                }
                visionInfo.zze = visionLanguageTags;
                visionInfo.zzh = Boolean.TRUE;
                visionInfo.zzd = visionBackendName;
                visionInfo.zzc = visionDetail;
                // The instance-id fallback is the same as in case 9.
                visionInfo.zzf = visionLogger.zzi.isSuccessful() ? (String) visionLogger.zzi.getResult() : visionLogger.zzg.getMlSdkInstanceId();
                visionInfo.zzj = num.intValue() & Integer.MAX_VALUE;
                visionInfo.zzk = visionLogger.zzk;
                visionEvent.zzb = visionInfo;
                // The vision logger dispatches through zza$1.
                visionLogger.zzf.zza$1(visionEvent);
                return;
            case 13:
                zzmx textLogger = (zzmx) this.zza;
                // The event is in zzd, as in cases 9 and 12.
                zzku textEvent = (zzku) this.zzd;
                zzka textEventName = (zzka) this.zzb;
                String textDetail = (String) this.zzc;
                ((DropShadowEffect) textEvent.zza).opacity = textEventName;
                String textModel = textEvent.zzb();
                zzaje textInfo = new zzaje(7);
                textInfo.zza = textLogger.zzd;
                textInfo.zzb = textLogger.zze;
                zzbm textLanguageTags;
                // The device's language tags are collected once and cached.
                synchronized (zzmx.class) {
                    textLanguageTags = zzmx.zzb;
                    if (textLanguageTags == null) {
                        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                        Object[] languageTags = new Object[4];
                        int localeIndex = 0;
                        int tagCount = 0;
                        while (localeIndex < locales.size()) {
                            Locale locale = locales.get(localeIndex);
                            GmsLogger commonUtilsLogger = CommonUtils.zza;
                            String languageTag = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag);
                            int newCount = tagCount + 1;
                            int capacity = languageTags.length;
                            if (capacity < newCount) {
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                if (newCapacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                languageTags = Arrays.copyOf(languageTags, newCapacity);
                            }
                            languageTags[tagCount] = languageTag;
                            localeIndex++;
                            tagCount = newCount;
                        }
                        // The tags are wrapped by zzbm.zzi with the filled count, then stored in
                        // the static cache for later calls.
                        textLanguageTags = zzbm.zzi(languageTags, tagCount);
                        zzmx.zzb = textLanguageTags;
                    }
                }
                textInfo.zze = textLanguageTags;
                textInfo.zzh = Boolean.TRUE;
                textInfo.zzd = textModel;
                textInfo.zzc = textDetail;
                // The instance-id fallback is the same as in cases 9 and 12.
                textInfo.zzf = textLogger.zzi.isSuccessful() ? (String) textLogger.zzi.getResult() : textLogger.zzg.getMlSdkInstanceId();
                textInfo.zzj = num.intValue() & Integer.MAX_VALUE;
                textInfo.zzk = textLogger.zzk;
                textEvent.zzb = textInfo;
                // The text logger dispatches through zza$2.
                textLogger.zzf.zza$2(textEvent);
                return;
            case 14:
                // The service is obtained through the zzip owner held in zzd.
                zzke referenceService = ((zzip) this.zzd).zzs.zzt();
                AtomicReference atomicReference = (AtomicReference) this.zza;
                String referenceFirst = (String) this.zzb;
                String referenceSecond = (String) this.zzc;
                // zzg and zza run before zzO(false) builds the metadata, the same order used by
                // case 15 and the default branch.
                referenceService.zzg();
                referenceService.zza();
                zzq referenceMetadata = referenceService.zzO(false);
                // The reference, both strings and the metadata are wrapped in zzl and handed to
                // zzR. The reference is handed on here, not filled by this branch.
                referenceService.zzR(new zzl(referenceService, atomicReference, referenceFirst, referenceSecond, referenceMetadata));
                return;
            case 15:
                zzke bundleService = ((AppMeasurementDynamiteService) this.zzd).zza.zzt();
                zzcf bundleCallback = (zzcf) this.zza;
                zzaw bundleEvent = (zzaw) this.zzb;
                String bundleTarget = (String) this.zzc;
                bundleService.zzg();
                bundleService.zza();
                zzhd measurementUtils = bundleService.zzs.zzv();
                // The second argument is the minimum Play services version passed to
                // isGooglePlayServicesAvailable. Any result other than 0 stops bundling.
                if (GoogleApiAvailabilityLight.zza.isGooglePlayServicesAvailable(measurementUtils.zzs.zze, 12451000) != 0) {
                    bundleService.zzs.zzay().zzg.zza("Not bundling data. Service unavailable or out of date");
                    // The callback still receives a reply, an empty byte array, so a caller
                    // waiting on it is not left hanging.
                    bundleService.zzs.zzv().zzS(bundleCallback, new byte[0]);
                    return;
                }
                // This schedules task 16 with the same service, event, target and callback. The
                // bundling happens when zzR runs it, not here.
                bundleService.zzR(new zza(bundleService, bundleEvent, bundleTarget, bundleCallback));
                return;
            case 16:
                // The value stays null unless zzu returns data. Every failure path therefore
                // delivers null.
                byte[] bundledData = null;
                try {
                    zzeq bundleConnection = ((zzke) this.zzd).zzb;
                    // With no connection in zzb, the event is discarded with a log line and no
                    // call is made.
                    if (bundleConnection != null) {
                        // zzQ runs only after zzu returns normally. A RemoteException skips it.
                        bundledData = bundleConnection.zzu((zzaw) this.zza, (String) this.zzb);
                        ((zzke) this.zzd).zzQ();
                    } else {
                        ((zzke) this.zzd).zzs.zzay().zzd.zza("Discarding data. Failed to send event to service to bundle");
                    }
                } catch (RemoteException e4) {
                    ((zzke) this.zzd).zzs.zzay().zzd.zzb("Failed to send event to the service to bundle", e4);
                } finally {
                    ((zzke) this.zzd).zzs.zzv().zzS((zzcf) this.zzc, bundledData);
                }
                // The finally block has already delivered bundledData to the callback through zzS,
                // whether the call succeeded, failed or was skipped.
                return;
            case 17:
                // An event is built from the stored name (always "_err"), the stored string zza
                // and the Bundle, with origin "auto" and the logger's current wall-clock time,
                // plus the flags false and true.
                zzaw errorEvent = ((com.google.android.gms.measurement.internal.zzll) ((com.google.mlkit.vision.text.zzb) this.zzd).zza).zzv().zzz((String) this.zza, (String) this.zzb, (Bundle) this.zzc, "auto", ((com.google.android.gms.measurement.internal.zzll) ((com.google.mlkit.vision.text.zzb) this.zzd).zza).zzav().currentTimeMillis(), false, true);
                com.google.android.gms.measurement.internal.zzll errorLogger = (com.google.android.gms.measurement.internal.zzll) ((com.google.mlkit.vision.text.zzb) this.zzd).zza;
                // A null event from zzz fails here, before zzE is reached.
                Objects.requireNonNull(errorEvent, "null reference");
                // The built event is passed to zzE together with the same string that zzz
                // received.
                errorLogger.zzE(errorEvent, (String) this.zza);
                return;
            default:
                // Reached by id 18 (and any other unmatched id). The shape follows case 14, but a
                // zzcf callback is passed into zzl instead of an AtomicReference.
                zzke propertyService = ((AppMeasurementDynamiteService) this.zzd).zza.zzt();
                zzcf propertyCallback = (zzcf) this.zza;
                String propertyFirst = (String) this.zzb;
                String propertySecond = (String) this.zzc;
                propertyService.zzg();
                propertyService.zza();
                // The metadata comes from zzO(false) after zzg and zza, in the same order as case
                // 14.
                zzq propertyMetadata = propertyService.zzO(false);
                propertyService.zzR(new zzl(propertyService, propertyFirst, propertySecond, propertyMetadata, propertyCallback));
                return;
        }
    }

    /**
     * Task 1 loads an interstitial ad. The request must not be null, because run() reads its zza
     * field directly.
     */
    public zza(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        this.$r8$classId = 1;
        this.zza = context;
        this.zzb = adUnitId;
        this.zzc = adRequest;
        this.zzd = callback;
    }

    /**
     * Task 2 passes one event through the generator with two queues, labelled "to" and "of".
     */
    public zza(zzc signalGenerator, zzdwb signalEvent, ArrayDeque toQueue, ArrayDeque ofQueue) {
        this.$r8$classId = 2;
        this.zza = signalGenerator;
        this.zzb = signalEvent;
        this.zzc = toQueue;
        this.zzd = ofQueue;
    }

    /**
     * Task 4 forwards two strings and the event to the manager's zzq.zzd.
     */
    public zza(zzz signalManager, String firstValue, String secondValue, zzdwb signalData) {
        this.$r8$classId = 4;
        this.zza = signalManager;
        this.zzb = firstValue;
        this.zzc = secondValue;
        this.zzd = signalData;
    }

    /**
     * Task 5 fetches a cache entry and completes or fails the given future.
     */
    public zza(zzbdf cacheLoader, zzbcw cacheClient, zzbcx cacheRequestParcel, zzcga resultFuture) {
        this.$r8$classId = 5;
        this.zza = cacheLoader;
        this.zzb = cacheClient;
        this.zzc = cacheRequestParcel;
        this.zzd = resultFuture;
    }

    /**
     * Task 3 logs an action plus extra key/value pairs. The event may be null if the logger is
     * not.
     */
    public zza(zzdwl actionLogger, zzdwb actionEvent, String action, Pair[] extras) {
        this.$r8$classId = 3;
        this.zza = actionLogger;
        this.zzb = actionEvent;
        this.zzc = action;
        this.zzd = extras;
    }

    /**
     * Task 6 forwards the request, response and adapter objects to zzejp.zze.
     */
    public zza(zzejn eventSource, zzfbs requestInfo, zzfbg responseInfo, zzefb adapterInfo) {
        this.$r8$classId = 6;
        this.zza = eventSource;
        this.zzb = requestInfo;
        this.zzc = responseInfo;
        this.zzd = adapterInfo;
    }

    /**
     * Task 7 logs a named ML Kit event. It differs from task 8's constructor only by the third
     * parameter's type.
     */
    public zza(zzll logger, zzlo logEvent, zzie eventName, String eventDetail) {
        this.$r8$classId = 7;
        this.zza = logger;
        this.zzb = logEvent;
        this.zzc = eventName;
        this.zzd = eventDetail;
    }

    /**
     * Task 8 logs a model-download event with its timing for the given remote model.
     */
    public zza(zzll logger, zzlo logEvent, zzln downloadStatus, RemoteModel remoteModel) {
        this.$r8$classId = 8;
        this.zza = logger;
        this.zzb = logEvent;
        this.zzc = downloadStatus;
        this.zzd = remoteModel;
    }

    /**
     * Task 9 stores the event in zzd, the name in zzb and the detail in zzc, matching how run()
     * reads them.
     */
    public zza(zzkr logger, zzku logEvent, zzhk eventName, String eventDetail) {
        this.$r8$classId = 9;
        this.zza = logger;
        this.zzd = logEvent;
        this.zzb = eventName;
        this.zzc = eventDetail;
    }

    /**
     * Task 10 is the translate counterpart of task 7.
     */
    public zza(zzoo logger, GmsLogger logEvent, zzkl eventName, String eventDetail) {
        this.$r8$classId = 10;
        this.zza = logger;
        this.zzb = logEvent;
        this.zzc = eventName;
        this.zzd = eventDetail;
    }

    /**
     * Task 11 is the translate counterpart of task 8.
     */
    public zza(zzoo logger, GmsLogger logEvent, zzos downloadStatus, RemoteModel remoteModel) {
        this.$r8$classId = 11;
        this.zza = logger;
        this.zzb = logEvent;
        this.zzc = downloadStatus;
        this.zzd = remoteModel;
    }

    /**
     * Task 12 uses the same slot layout as task 9, with the event in zzd.
     */
    public zza(com.google.android.gms.internal.mlkit_vision_common.zzjt logger, zzlo logEvent, zzgz eventName, String eventDetail) {
        this.$r8$classId = 12;
        this.zza = logger;
        this.zzd = logEvent;
        this.zzb = eventName;
        this.zzc = eventDetail;
    }

    /**
     * Task 13 uses the same slot layout as tasks 9 and 12.
     */
    public zza(zzmx logger, zzku logEvent, zzka eventName, String eventDetail) {
        this.$r8$classId = 13;
        this.zza = logger;
        this.zzd = logEvent;
        this.zzb = eventName;
        this.zzc = eventDetail;
    }

    /**
     * Task 15 checks Play services availability, then schedules task 16 or replies with an empty
     * array.
     */
    public zza(AppMeasurementDynamiteService service, zzcf callback, zzaw event, String target) {
        this.$r8$classId = 15;
        this.zzd = service;
        this.zza = callback;
        this.zzb = event;
        this.zzc = target;
    }

    /**
     * The id 18 set here has no explicit case, so run() handles it in the default branch.
     */
    public zza(AppMeasurementDynamiteService service, zzcf callback, String first, String second) {
        this.$r8$classId = 18;
        this.zzd = service;
        this.zza = callback;
        this.zzb = first;
        this.zzc = second;
    }

    /**
     * Task 14 puts the owner in zzd and the AtomicReference in zza, as run() expects.
     */
    public zza(zzip propertyOwner, AtomicReference reference, String first, String second) {
        this.$r8$classId = 14;
        this.zzd = propertyOwner;
        this.zza = reference;
        this.zzb = first;
        this.zzc = second;
    }

    /**
     * Task 16 is built by case 15. Its callback goes in zzc and always receives the result in the
     * finally block.
     */
    public zza(zzke service, zzaw event, String target, zzcf callback) {
        this.$r8$classId = 16;
        this.zzd = service;
        this.zza = event;
        this.zzb = target;
        this.zzc = callback;
    }

    /**
     * Task 17 always uses "_err" as the event name. Only the source string and the Bundle vary.
     */
    public zza(com.google.mlkit.vision.text.zzb errorSource, String eventSource, Bundle bundle) {
        this.$r8$classId = 17;
        this.zzd = errorSource;
        this.zza = eventSource;
        this.zzb = "_err";
        this.zzc = bundle;
    }
}
