// Stand-in: only what the sdk sources use.
package androidx.core.app;

import android.app.AppOpsManager;
import android.content.Context;

public class AppOpsManagerCompat {
    public static class Api29Impl {
        public static AppOpsManager getSystemService(Context c) { return c.getSystemService(AppOpsManager.class); }
        /**
         * A null manager throws here, unlike androidx, which returns MODE_ERRORED.
         */
        public static int checkOpNoThrow(AppOpsManager m, String op, int uid, String pkg) { return m.checkOpNoThrow(op, uid, pkg); }
        public static String getOpPackageName(Context c) { return c.getOpPackageName(); }
    }
}
