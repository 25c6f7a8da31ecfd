/*
 * Holds one untyped delegate in zza and serves as several unrelated callbacks over it. Each
 * constructor stores a different delegate, and each method casts zza back to the type it expects,
 * so an instance must only be used with the method that matches its constructor. The paths are:
 * mapping a text element through a Matrix, logging whether a translation model is downloaded,
 * remapping app set ID task failures, logging timing stats, and cancelling a task source built by
 * the int constructor.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Matrix;

import androidx.appcompat.R$dimen;

import com.airbnb.lottie.parser.DropShadowEffect;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.ads.query.zza;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.internal.ads.zzcxv;
import com.google.android.gms.internal.ads.zzkv;
import com.google.android.gms.internal.ads.zzoe;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.internal.mlkit_translate.zzkf;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzku;
import com.google.android.gms.internal.mlkit_translate.zzml;
import com.google.android.gms.internal.mlkit_translate.zznt;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbps;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbso;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.zzh;
import com.google.mlkit.nl.translate.internal.zzam;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;

public class zzc implements InitializationStatus, Continuation, OnCompleteListener, zbps {
    /**
     * Set by exactly one constructor; a method called on an instance built for a different
     * delegate fails with ClassCastException at its first cast.
     */
    public Object zza;

    @Override
    public Object zba(Object object) {
        zbvu textElement = (zbvu) object;
        Matrix matrix = (Matrix) this.zza;
        List list = R$dimen.zbb(textElement.zba());
        return new zbso(textElement.zbg() ? textElement.zbe() : "", R$dimen.zba(list, matrix), list, textElement.zbf() ? textElement.zbd() : "und");
    }

    public zzc(NativeAdView nativeAdView) {
        this.zza = nativeAdView;
    }

    public zzc(zzam translator) {
        this.zza = translator;
    }

    /**
     * Only valid on an instance built with kind 6, the only path that stores a tasks.zzb.
     */
    public void cancel() {
        ((com.google.android.gms.tasks.zzb)this.zza).zza.zze(null);
    }

    @Override
    public void onComplete(Task task) {
        zzam translator = (zzam)this.zza;
        Objects.requireNonNull(translator);
        // getResult throws if the task failed or is unfinished, and unboxing a null result throws
        // NullPointerException, so this listener expects a successful Boolean task.
        boolean downloaded = (Boolean)task.getResult();
        zzoo eventLogger = translator.zzb;
        zzcxv eventBuilder = new zzcxv();
        zzkv modelInfo = new zzkv(9);
        modelInfo.zza = zzku.BASE_TRANSLATE;
        modelInfo.zzb = downloaded;
        eventBuilder.zzf = new zzkf(modelInfo);
        GmsLogger gmsLogger = GmsLogger.zzf(eventBuilder);
        zzkl eventType = zzkl.REMOTE_MODEL_IS_DOWNLOADED;
        String loggerName = eventLogger.zzh();
        Object taskExecutor = MLTaskExecutor.zza;
        // The event is handed to the zzh executor, so this callback returns without waiting for
        // the log to be written.
        zzh.INSTANCE.execute(new zza(eventLogger, gmsLogger, eventType, loggerName));
    }

    public zzc(zzr appSetClient) {
        this.zza = appSetClient;
    }

    @Override
    public Object then(Task task) {
        zzr appSetClient = (zzr)this.zza;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).mStatus.zzc;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else {
                        if (statusCode != 15) return task;
                        task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                    return task;
                } else {
                    // these codes are retried through the client's own request
                    return appSetClient.zzb.getAppSetIdInfo();
                }
            } else {
                return task;
            }
        }
        return task;
    }

    public zzc(zzee client) {
        this.zza = client;
    }

    public zzc(zzoo eventLogger) {
        this.zza = eventLogger;
    }

    public zzc(Matrix matrix) {
        this.zza = matrix;
    }

    /**
     * Both timestamps must be nonzero, or IllegalStateException is thrown before anything is
     * logged. The duration is end minus start with the sign bit cleared: start 1000 and end 1250
     * give 250, while a negative difference turns into a large positive value rather than a
     * negative one.
     */
    public void zza(zzkl eventType, zznt stats) {
        zzoo eventLogger = (zzoo)this.zza;
        zzcxv eventBuilder = new zzcxv();
        long startTime = stats.zzb;
        if (startTime != 0L) {
            long endTime = stats.zzc;
            if (endTime != 0L) {
                DropShadowEffect effect = new DropShadowEffect(2);
                effect.color = Long.valueOf(endTime - startTime) & Long.MAX_VALUE;
                effect.distance = stats.zzd.zzd();
                effect.direction = stats.zze.zzd();
                effect.opacity = stats.zzf.zzd();
                int n = stats.zzg;
                // A zero zzg leaves radius at whatever DropShadowEffect(2) set.
                if (n != 0) {
                    effect.radius = n;
                }
                eventBuilder.zzh = new zzml(effect);
                GmsLogger gmsLogger = GmsLogger.zzf(eventBuilder);
                Objects.requireNonNull(eventLogger);
                Object taskExecutor = MLTaskExecutor.zza;
                zzh.INSTANCE.execute(new zza(eventLogger, gmsLogger, eventType, "o:a:mlkit:1.0.0"));
                return;
            }
            throw new IllegalStateException();
        }
        throw new IllegalStateException();
    }

    /**
     * Kind 6 is required before calling cancel. Any kind other than 4, 5 or 6 gets an empty
     * ArrayDeque.
     */
    public zzc(int kind) {
        // kind 4 leaves the delegate unset
        if (kind == 4) {
            return;
        }
        if (kind == 5) {
            this.zza = zzoe.zzb("shared-installation-id");
        } else if (kind == 6) {
            this.zza = new com.google.android.gms.tasks.zzb();
        } else {
            this.zza = new ArrayDeque<>();
        }
    }
}
