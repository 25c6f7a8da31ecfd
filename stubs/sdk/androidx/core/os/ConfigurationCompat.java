// Stand-in: only what the sdk sources use.
package androidx.core.os;

import android.content.res.Configuration;

public class ConfigurationCompat {
    public static LocaleListCompat getLocales(Configuration c) { return null; }
}
