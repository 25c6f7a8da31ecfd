// Stand-in: only what the sdk sources use.
package com.facebook.internal.instrument.crashshield;

public class CrashShieldHandler {
    public static boolean isObjectCrashing(Object o) { return false; }
    public static void handleThrowable(Throwable t, Object o) {}
}
