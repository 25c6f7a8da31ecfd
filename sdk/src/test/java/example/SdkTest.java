/*
 * Unit tests that fix, by set inputs and expected outputs, what the sdk calls used in SdkExample
 * return: string interleaving, box corners and their bounding rectangle, byte escaping,
 * MutablePair's Pair behaviour and cached map, and reading XML defaults into a map.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import androidx.core.util.Pair;
import com.airbnb.lottie.model.MutablePair;
import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.internal.mlkit_translate.zzpp;
import com.google.android.gms.tasks.zzs;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.ExceptionsKt;
import org.junit.Test;

public class SdkTest {
    @Test
    public void mergeStrings() {
        assertEquals("abcde", ExceptionsKt.mergeStrings("ace", "bd"));
        assertEquals("acbd", ExceptionsKt.mergeStrings("ab", "cd"));
        // A first string shorter than the second is rejected.
        assertThrows(IllegalArgumentException.class, () -> ExceptionsKt.mergeStrings("a", "bc"));
    }

    @Test
    public void rotatedCornersAndBoundingRect() {
        List<Point> corners = ExceptionsKt.zzb(SdkExample.box(10, 20, 30, 5, 0));
        assertEquals(Arrays.asList(new Point(10, 20), new Point(40, 20), new Point(40, 25), new Point(10, 25)), corners);
        assertEquals(new Rect(10, 20, 40, 25), ExceptionsKt.zza(corners));
        // Turned 90 degrees about its (10,20) corner, the 30-by-5 box spans x 5 to 10 and y 20 to
        // 50.
        assertEquals(new Rect(5, 20, 10, 50), ExceptionsKt.zza(ExceptionsKt.zzb(SdkExample.box(10, 20, 30, 5, 90))));
    }

    @Test
    public void escapesBytes() {
        // Quote, backslash and tab get backslash escapes, and the last two bytes come out in
        // octal.
        assertEquals("a\\'\\\\\\t\\033\\377", ExceptionsKt.zza(new zzjb(new byte[] {'a', '\'', '\\', '\t', 0x1b, -1})));
    }

    @Test
    public void mutablePairAsPairAndCachedMap() {
        MutablePair<String> pair = new MutablePair<>(0);
        pair.first = "a";
        pair.second = "b";
        assertTrue(pair.equals(new Pair<>("a", "b")));
        // The hash is the XOR of both values' hashes, the same as Pair computes it.
        assertEquals("a".hashCode() ^ "b".hashCode(), pair.hashCode());
        assertEquals("Pair{a b}", pair.toString());

        MutablePair<Map<String, String>> cache = new MutablePair<>(1);
        cache.first.put("k", "v");
        Map<?, ?> map = cache.zza_4();
        cache.first.put("later", "x");
        // The first zza_4 call's map is returned again and lacks the later put, so it is kept
        // rather than rebuilt.
        assertSame(map, cache.zza_4());
        assertEquals(Map.of("k", "v"), map);
    }

    @Test
    public void readsDefaultsXml() {
        zzpp holder = new zzpp(SdkExample.withXml(
                "<m><entry><key>a</key><value>1</value></entry><entry><key>b</key><value>2</value></entry></m>"));
        holder.zzl.put("c", "3");
        new zzs(holder);
        // Entries already in zzl stay, and the XML only adds to them.
        assertEquals(Map.of("a", "1", "b", "2", "c", "3"), holder.zzl);
    }
}
