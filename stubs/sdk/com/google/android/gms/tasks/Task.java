// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

/**
 * Each method here returns a fixed value, so getResult gives null and isSuccessful gives false,
 * unlike the Play services Task, where both reflect the task's outcome.
 */
public class Task<T> {
    public T getResult() { return null; }
    public boolean isSuccessful() { return false; }
    public boolean isCanceled() { return false; }
    public Exception getException() { return null; }
    public void zza(Exception e) {}
    public void zzb(Object o) {}
    public void zze(Object o) {}
}
