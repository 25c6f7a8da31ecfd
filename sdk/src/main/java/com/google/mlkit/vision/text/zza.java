/*
 * Wraps a single untyped field whose meaning depends on the constructor used: a Matrix, an ads
 * component, a measurement client, a model loader, a String, or a new LinkedHashSet. Each
 * interface method casts that field to the one type it needs, so calling a method on an instance
 * built by a different constructor fails with ClassCastException. The Continuation path handles a
 * model download task: on failure it grows the loader's retry delay and throws, and on success it
 * resets the delay and calls the loader's zzg.
 */
package com.google.mlkit.vision.text;

import android.graphics.Matrix;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzflv;
import com.google.android.gms.internal.mlkit_translate.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zznr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.measurement.internal.zzfc;
import com.google.android.gms.measurement.internal.zzll;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.internal.zzab;
import com.google.mlkit.nl.translate.internal.zzy;

import java.util.LinkedHashSet;
import java.util.Map;

public class zza implements zzu, zzflv, zzfc, Continuation {
    public final Object zza;

    public zza(Matrix matrix) {
        this.zza = matrix;
    }

    public zza(zzi adsComponent) {
        this.zza = adsComponent;
    }

    public zza(zzll measurementClient) {
        this.zza = measurementClient;
    }

    public zza(zzab modelLoader) {
        this.zza = modelLoader;
    }

    public zza(String value) {
        this.zza = value;
    }

    @Override
    public Object zza(Object obj) {
        final zznr block = (zznr) obj;

        // Maps one recognized block to a Text.TextBlock, handing it the stored Matrix.
        return new Text.TextBlock(block, (Matrix) this.zza);
    }

    /**
     * Reports the time elapsed since j, computed as current wall-clock milliseconds minus j, to
     * the wrapped component's zzi.
     */
    @Override
    public void zza(int i, long j) {
        ((zzi) this.zza).zzi.zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public void zzb(int i, long j, String str) {
        ((zzi) this.zza).zzi.zzh(i, System.currentTimeMillis() - j, null, null, null, str);
    }

    public zza() {
        this.zza = new LinkedHashSet<>();
    }

    @Override
    public void zza(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zzll) this.zza).zzH(str, i, th, bArr, map);
    }

    @Override
    public Object then(Task task) throws MlKitException {
        final zzab loader = (zzab) this.zza;
        // Cleared before the task outcome is inspected, so it ends up null whether the method
        // returns or throws.
        loader.zze = null;

        Exception exception = task.getException();

        // On failure, double the retry delay (at least 0.5, at most 60) and add a random jitter.
        if (exception != null) {
            final zzy backoff = loader.zzd;
            double delay = Math.max(backoff.zza, 0.5d);
            delay = Math.min(60.0d, delay + delay);
            // Example: a stored delay of 0 is raised to 0.5, doubled to 1.0, and the new value
            // lies in [1.0, 2.0); because the doubled value is capped at 60, the stored delay
            // stays below 120.
            backoff.zza = Math.random() * delay + delay;
        }

        boolean z = true;
        // The download counts as successful only when there is no exception and the result's zza()
        // is true.
        if (exception != null || !((zzf) task.getResult()).zza()) {
            z = false;
        }

        if (!z) {
            throw new MlKitException("Model not downloaded.", 13, exception);
        }

        // Resetting to zero means the next failure starts again from the 0.5 floor, giving a delay
        // between 1.0 and 2.0.
        loader.zzd.zza = 0.0d;
        loader.zzg();

        return null;
    }
}
