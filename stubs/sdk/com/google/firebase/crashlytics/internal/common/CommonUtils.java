// Stand-in: only what the sdk sources use.
package com.google.firebase.crashlytics.internal.common;

import java.io.Closeable;
import java.io.InputStream;

public class CommonUtils {
    public static String streamToString(InputStream in) { return null; }
    public static void closeOrLog(Closeable c, String msg) {}
}
