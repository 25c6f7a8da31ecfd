/*
 * Packs many unrelated small behaviours into one class. The int id set by the constructor picks
 * the role an instance plays, and the untyped first and second slots hold that role's inputs. Only
 * id 0 acts as a plain pair whose equals, hashCode and toString follow its two values; other ids
 * defer these to Object. Each interface method casts the slots to the types its role's constructor
 * stored, so calling a method meant for another id fails at those casts.
 */
package com.airbnb.lottie.model;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.camera.core.impl.Quirks;
import androidx.core.util.Pair;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzayh;
import com.google.android.gms.internal.ads.zzayi;
import com.google.android.gms.internal.ads.zzbh;
import com.google.android.gms.internal.ads.zzbuf;
import com.google.android.gms.internal.ads.zzbvm;
import com.google.android.gms.internal.ads.zzcb;
import com.google.android.gms.internal.ads.zzcdm;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzciz;
import com.google.android.gms.internal.ads.zzcli;
import com.google.android.gms.internal.ads.zzclp;
import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzcmz;
import com.google.android.gms.internal.ads.zzctr;
import com.google.android.gms.internal.ads.zzdj;
import com.google.android.gms.internal.ads.zzdk;
import com.google.android.gms.internal.ads.zzdts;
import com.google.android.gms.internal.ads.zzfbg;
import com.google.android.gms.internal.ads.zzfbs;
import com.google.android.gms.internal.ads.zzfch;
import com.google.android.gms.internal.ads.zzfei;
import com.google.android.gms.internal.ads.zzfej;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfuw;
import com.google.android.gms.internal.ads.zzge;
import com.google.android.gms.internal.ads.zzgf;
import com.google.android.gms.internal.ads.zzkj;
import com.google.android.gms.internal.ads.zzkl;
import com.google.android.gms.internal.ads.zzmm;
import com.google.android.gms.internal.ads.zzy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MutablePair<T> implements MediationAdLoadCallback, zzcdm, zzayh, zzfuw, zzcmt, zzdk, zzdj {
    // Selects which of the merged behaviours this instance implements
    public final int $r8$classId;
    public T first;
    public T second;

    /**
     * Id 1 starts first as an empty mutable map that zza_4 later snapshots; every other id leaves
     * both slots null.
     */
    public MutablePair(int classId) {
        this.$r8$classId = classId;
        if (classId != 1) {
            return;
        }
        this.first = (T) new HashMap();
    }

    /**
     * Used with id 6; the flag is ignored and the calls run in order: first's zzb, second's zzaa,
     * then zzp on second's zzP result.
     */
    @Override
    public void zza(boolean value) {
        zzdts first = (zzdts) this.first;
        zzcli second = (zzcli) this.second;
        first.zzb();
        second.zzaa();
        ((zzclp) second.zzP()).zzp();
    }

    @Override
    public void zza_8(Object obj) {
        zzkl value = (zzkl) obj;
    }

    /**
     * Used with id 3: the stored context wrapped in an ObjectWrapper, the stored string and the
     * context's package name go to the loader, and any throwable, checked or not, is rethrown
     * unchanged through sneakyThrow.
     */
    @Override
    public void zza(zzcmz loader) {
        try {
            Context context = (Context) this.first;
            String str = (String) this.second;
            loader.zzs(new ObjectWrapper<>(context), str, context.getPackageName());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Used with id 4: builds a zzcin from fields of first, a fresh value from second's own zza_3
     * and a Quirks wrapping first.
     */
    @Override
    public zzayi zza_3() {
        zzciz first = (zzciz) this.first;
        zzayh second = (zzayh) this.second;
        return new zzcin(first.zzd, second.zza_3(), first.zzr, first.zzs_2, first, new Quirks(first));
    }

    /**
     * Used with id 2: a RemoteException from forwarding the error code is logged with an empty
     * message instead of propagating.
     */
    @Override
    public void onFailure(AdError adError) {
        try {
            ((zzbvm) this.first).zzf(adError.zza());
        } catch (RemoteException e) {
            zzcfi.zzh("", e);
        }
    }

    /**
     * Failure path: id 5 reports through the owner's sink, and every other id clears the queue's
     * zze under that queue's lock.
     */
    @Override
    public void zza(Throwable th) {
        switch (this.$r8$classId) {
            case 5:
                zzctr owner = (zzctr) this.second;
                String label = (String) this.first;
                zzfch sink = ((zzctr) this.second).zzh;
                zzfic factory = owner.zzg;
                zzfbs firstInput = owner.zze;
                zzfbg secondInput = owner.zzf;
                // Built as in zzb's id 5 branch except the value argument is null, so success and
                // failure differ only there.
                sink.zza(factory.zzb(firstInput, secondInput, false, label, null, secondInput.zzd));
                break;
            default:
                synchronized (((zzfej) this.second)) {
                    ((zzfej) this.second).zze = null;
                }
                break;
        }
    }

    /**
     * Used with id 10: hands second and a new id 9 pair to the zzkl; that pair copies from first's
     * zze only the entries named in keys.
     */
    @Override
    public void zza(Object obj, zzy keys) {
        zzmm first = (zzmm) this.first;
        zzcb second = (zzcb) this.second;
        ((zzkl) obj).zzi(second, new MutablePair<>(keys, first.zze));
    }

    /**
     * Used with id 9: requireNonNull throws NullPointerException when i was not among the copied
     * keys.
     */
    public zzkj zzc(int i) {
        zzkj entry = (zzkj) ((SparseArray) this.second).get(i);
        Objects.requireNonNull(entry);
        return entry;
    }

    /**
     * Answers from the key set's own zza lookup, not from the copied entries.
     */
    public boolean zzd(int i) {
        return ((zzy) this.first).zza.get(i);
    }

    /**
     * Success path mirroring zza(Throwable): id 5 passes the string result as the value; other
     * ids, under the queue's lock, clear zze, push first back onto the front of zzd and call zzh
     * when zzf equals 1.
     */
    @Override
    public void zzb(Object obj) {
        switch (this.$r8$classId) {
            case 5:
                String value = (String) obj;
                zzctr owner = (zzctr) this.second;
                String label = (String) this.first;
                zzfch sink = ((zzctr) this.second).zzh;
                zzfic factory = owner.zzg;
                zzfbs firstInput = owner.zze;
                zzfbg secondInput = owner.zzf;
                sink.zza(factory.zzb(firstInput, secondInput, false, label, value, secondInput.zzd));
                break;
            default:
                Void ignored = (Void) obj;
                synchronized (((zzfej) this.second)) {
                    ((zzfej) this.second).zze = null;
                    ((zzfej) this.second).zzd.addFirst((zzfei) this.first);
                    if (((zzfej) this.second).zzf == 1) {
                        ((zzfej) this.second).zzh();
                    }
                }
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.$r8$classId) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Null halves hash to 0, and equal halves cancel under XOR, so both (null, null) and (x, x)
     * hash to 0.
     */
    @Override
    public int hashCode() {
        switch (this.$r8$classId) {
            case 0:
                T firstValue = this.first;
                int i = 0;
                int hashCode = firstValue == null ? 0 : firstValue.hashCode();
                T secondValue = this.second;
                if (secondValue != null) {
                    i = secondValue.hashCode();
                }
                return hashCode ^ i;
            default:
                return super.hashCode();
        }
    }

    /**
     * Compares against androidx Pair rather than MutablePair, matching each side by identity first
     * and then by the other pair's equals; a Pair of two nulls equals an id 0 instance with both
     * slots null.
     */
    @Override
    public boolean equals(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                if (!(obj instanceof Pair)) {
                    return false;
                }
                Pair pair = (Pair) obj;
                boolean equals = true;
                if (!(pair.first == this.first || (pair.first != null && pair.first.equals(this.first)))) {
                    equals = false;
                }
                if (!equals || !(pair.second == this.second || (pair.second != null && pair.second.equals(this.second)))) {
                    return false;
                }
                return equals;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Used with id 1: the first call snapshots first into an unmodifiable copy and later calls
     * return that same snapshot, so entries added to first afterwards are not seen; synchronized
     * so concurrent first calls build only one snapshot.
     */
    public synchronized Map zza_4() {
        if (((Map) this.second) == null) {
            this.second = (T) Collections.unmodifiableMap(new HashMap((Map) this.first));
        }
        return (Map) this.second;
    }

    public MutablePair(Context context, Handler handler, zzgf callback) {
        this.$r8$classId = 8;
        // Keeps the application context rather than the one passed in, and builds a zzge around
        // this instance, the handler and the callback.
        this.first = (T) context.getApplicationContext();
        this.second = (T) new zzge(this, handler, callback);
    }

    public MutablePair(Context context, String str) {
        this.$r8$classId = 3;
        this.first = (T) context;
        this.second = (T) str;
    }

    public MutablePair(zzciz first, zzayh second) {
        this.$r8$classId = 4;
        this.first = (T) first;
        this.second = (T) second;
    }

    public MutablePair(zzctr owner, String label) {
        this.$r8$classId = 5;
        // Ids 5 and 7 store their arguments swapped, with the owner or queue in second, as
        // zza(Throwable) and zzb expect.
        this.second = (T) owner;
        this.first = (T) label;
    }

    public MutablePair(zzfej queue, zzfei entry) {
        this.$r8$classId = 7;
        this.second = (T) queue;
        this.first = (T) entry;
    }

    public MutablePair(zzkj first, zzbh second) {
        this.$r8$classId = 11;
        this.first = (T) first;
        this.second = (T) second;
    }

    public MutablePair(zzmm first, zzcb second) {
        this.$r8$classId = 10;
        this.first = (T) first;
        this.second = (T) second;
    }

    public MutablePair(zzdts first, zzcli second) {
        this.$r8$classId = 6;
        this.first = (T) first;
        this.second = (T) second;
    }

    public MutablePair(zzy keys, SparseArray sparseArray) {
        this.$r8$classId = 9;
        this.first = (T) keys;
        // Copy only the entries whose keys are listed
        SparseArray copy = new SparseArray(keys.zzb());
        for (int i = 0; i < keys.zzb(); i++) {
            int zza = keys.zza(i);
            zzkj entry = (zzkj) sparseArray.get(zza);
            Objects.requireNonNull(entry);
            copy.append(zza, entry);
        }
        this.second = (T) copy;
    }

    public MutablePair(zzbvm first, zzbuf second) {
        this.$r8$classId = 2;
        this.first = (T) first;
        this.second = (T) second;
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the throwable passes through unwrapped; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (E) thrown;
    }
}
