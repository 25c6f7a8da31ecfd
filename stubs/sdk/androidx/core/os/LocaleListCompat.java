// Stand-in: only what the sdk sources use.
package androidx.core.os;

import java.util.Locale;

public class LocaleListCompat {
    public int size() { return 0; }
    public Locale get(int i) { return null; }
}
