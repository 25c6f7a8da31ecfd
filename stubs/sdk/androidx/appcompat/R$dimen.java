// Stand-in: only what the sdk sources use.
package androidx.appcompat;

import android.graphics.Matrix;
import java.util.List;

public class R$dimen {
    public static List zbb(Object o) { return null; }
    public static Object zba(List l, Matrix m) { return null; }
}
