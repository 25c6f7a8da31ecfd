/*
 * Wraps one untyped field whose type depends on the constructor: a Matrix, a measurement component
 * or client, a model loader, the cached settings File from a FileStore, or, for the int
 * constructor, a HashMap, nothing, or a device quirk. Each method casts the field to the type it
 * needs, so it works only on instances built by the matching constructor. The methods route log
 * messages to a leveled logger, map a recognized element to Text.Element, schedule an event for a
 * known app id, fall back to an existing translation model when loading a downloaded one fails,
 * and read cached settings JSON from disk.
 */
package com.google.mlkit.vision.text;

import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import com.google.android.gms.internal.mlkit_vision_text_common.zznt;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.measurement.internal.zzey;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.android.gms.measurement.internal.zzll;
import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.internal.zzab;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class zzb implements zzu, zzls, Continuation {
    private static final String SETTINGS_CACHE_FILENAME = "com.crashlytics.settings.json";
    public Object zza;

    public zzb(Matrix matrix) {
        this.zza = matrix;
    }

    public zzb(zzgb measurementComponent) {
        this.zza = measurementComponent;
    }

    public zzb(zzab modelLoader) {
        this.zza = modelLoader;
    }

    public zzb(zzll measurementClient) {
        this.zza = measurementClient;
    }

    public zzb(FileStore fileStore) {
        this.zza = fileStore.getCommonFile(SETTINGS_CACHE_FILENAME);
    }

    /**
     * Variant 2 stores a new HashMap, variant 3 leaves the field null, and any other value stores
     * the ExtraSupportedSurfaceCombinationsQuirk looked up from DeviceQuirks.
     */
    public zzb(int variant) {
        if (variant != 2) {
            if (variant != 3) {
                this.zza = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            }
            return;
        }
        this.zza = new HashMap<>();
    }

    /**
     * Chooses one of the measurement component's loggers from level and the two flags, then logs
     * host with up to three list items as arguments.
     */
    public void zza(int level, String host, List list, boolean primaryFlag, boolean secondaryFlag) {
        String host2;
        zzey logger;
            // Level is one-based: level 1 selects zzk, level 4 selects zzl, and level 3, which has
            // no case of its own, falls to the default zzj along with any other unlisted level.
            // For example, level 2 with primaryFlag true uses zze, and with both flags false uses
            // zzf.
            switch (level - 1) {
                case 0:
                    host2 = host;
                    logger = ((zzgb) this.zza).zzs.zzay().zzk;
                    break;

                case 1:
                    // primaryFlag takes precedence, and secondaryFlag is consulted only when
                    // primaryFlag is false; level 5 below follows the same order with zzh, zzi and
                    // zzg.
                    if (primaryFlag) {
                        host2 = host;
                        logger = ((zzgb) this.zza).zzs.zzay().zze;
                        break;
                    } else if (!secondaryFlag) {
                        host2 = host;
                        logger = ((zzgb) this.zza).zzs.zzay().zzf;
                        break;
                    } else {
                        host2 = host;
                        logger = ((zzgb) this.zza).zzs.zzay().zzd;
                        break;
                    }
                case 3:
                    host2 = host;
                    logger = ((zzgb) this.zza).zzs.zzay().zzl;
                    break;
                case 4:
                    if (primaryFlag) {
                        host2 = host;
                        logger = ((zzgb) this.zza).zzs.zzay().zzh;
                        break;
                    } else if (!secondaryFlag) {
                        host2 = host;
                        logger = ((zzgb) this.zza).zzs.zzay().zzi;
                        break;
                    } else {
                        host2 = host;
                        logger = ((zzgb) this.zza).zzs.zzay().zzg;
                        break;
                    }
                default:
                    host2 = host;
                    logger = ((zzgb) this.zza).zzs.zzay().zzj;
                    break;
            }
            // An empty list, or one with more than three items, logs host alone and drops the
            // items.
            int size = list.size();
            switch (size) {
                case 1:
                    logger.zzb(host2, list.get(0));
                    return;
                case 2:
                    logger.zzc(host2, list.get(0), list.get(1));
                    return;
                case 3:
                    logger.zzd(host2, list.get(0), list.get(1), list.get(2));
                    return;
                default:
                    logger.zza(host2);
                    return;
            }
    }

    @Override
    public Object zza(Object obj) {
        zznt element = (zznt) obj;
        // Wraps the recognized element together with the stored Matrix.
        return new Text.Element(element, (Matrix) this.zza);
    }

    @Override
    public void zza(String appId, String name, Bundle params) {
        // With no app id the event is not scheduled; an error is logged only if zzn is set, and
        // otherwise the call returns silently.
        if (TextUtils.isEmpty(appId)) {
            zzgk measurement = ((zzll) this.zza).zzn;
            if (measurement != null) {
                measurement.zzay().zzd.zzb("AppId not known when logging event", "_err");
                return;
            }
            return;
        }
        ((zzll) this.zza).zzaz().zzp(new com.google.android.gms.ads.query.zza(this, appId, params));
    }

    @Override
    public Object then(Task task) throws MlKitException {
        final zzab loader = (zzab) this.zza;
        Objects.requireNonNull(loader);
        Void result;

        // A successful task passes its result through, while a failed one still returns null
        // normally instead of rethrowing.
        if (task.isSuccessful()) {
            result = (Void) task.getResult();
        } else {
            result = null;
            try {
                zzab.zzb.d("TranslateModelLoader", "Try to load newly downloaded model file.");
                // A null result from zzc.zzb() counts as a failed load and is turned into an
                // exception, so the catch below runs the fallback.
                if (loader.zzc.zzb() == null) {
                    throw new MlKitException("Newly downloaded model file could not be loaded.", 13);
                }
            } catch (MlKitException e2) {
                zzab.zzb.d("TranslateModelLoader", "Loading existing model file.");
                // Falls back to the model file already on disk through zzg.
                loader.zzg();
            }
        }
        return result;
    }

    /**
     * Returns the parsed settings, or null when the file is missing or when any exception occurs
     * while reading or parsing it.
     */
    public JSONObject readCachedSettings() {
        JSONObject jSONObject = null;

        // Level 3 is Log.DEBUG and level 2 below is Log.VERBOSE, so these messages appear only
        // when the tag is enabled at those levels.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;

        try {
            File settingsFile = (File) this.zza;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                fileInputStream = new FileInputStream(settingsFile);
                jSONObject = new JSONObject(CommonUtils.streamToString(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when the file was absent and the stream was never
            // opened.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }
}
