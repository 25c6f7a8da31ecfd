// Example: calls the sdk functions a caller can use and prints what they give.
package example;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Point;
import androidx.core.util.Pair;
import com.airbnb.lottie.model.MutablePair;
import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.internal.mlkit_translate.zzpp;
import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.tasks.zzs;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import kotlin.ExceptionsKt;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SdkExample {
    public static void main(String[] args) {
        // mergeStrings takes letters from its two arguments in turn, starting with the first, so
        // "ace" and "bd" give "abcde", as the test expects.
        System.out.println("merged: " + ExceptionsKt.mergeStrings("ace", "bd"));
        // zzb gives the four corners of the box. Per the test, at angle 0 they run (10,20),
        // (40,20), (40,25), (10,25), and at 90 degrees they turn about (10,20).
        List<Point> corners = ExceptionsKt.zzb(box(10, 20, 30, 5, 90));
        System.out.println("corners of a box turned 90 degrees: " + corners);
        // zza on the corners gives the smallest Rect holding them, here (5, 20, 10, 50).
        System.out.println("bounding rect: " + ExceptionsKt.zza(corners));
        // zza on a zzjb escapes its bytes, as the test shows: 0x1b and -1 come out as the octal
        // escapes \033 and \377.
        System.out.println("escaped: " + ExceptionsKt.zza(new zzjb(new byte[] {'a', '"', '\n', 0x1b, -1})));
        // Constructor argument 0 gives a pair whose fields are set afterwards, and it compares
        // equal to a Pair holding the same two values.
        MutablePair<String> pair = new MutablePair<>(0);
        pair.first = "a";
        pair.second = "b";
        System.out.println(pair + " equals Pair(a, b): " + pair.equals(new Pair<>("a", "b")));
        // With argument 1 the first field already holds a map, which the cast below writes to, and
        // zza_4 then gives that map's contents.
        MutablePair<Object> cache = new MutablePair<>(1);
        ((Map<String, String>) cache.first).put("k", "v");
        System.out.println("cached map: " + cache.zza_4());
        // zzpp is built on the context from withXml, so every XML resource it asks for parses this
        // one document.
        zzpp holder = new zzpp(withXml("<m><entry><key>lang</key><value>en</value></entry></m>"));
        // Constructing zzs is what reads the key/value entries into holder.zzl, and the object
        // itself is not kept.
        new zzs(holder);
        System.out.println("defaults read from XML: " + holder.zzl);
    }

    /** A box at (x, y), w wide and h high, turned by angle degrees. */
    public static zzf box(int x, int y, int w, int h, float angle) {
        zzf box = new zzf();
        box.zza_2 = x;
        box.zzb = y;
        box.zzc = w;
        box.zzd = h;
        box.zze = angle;
        return box;
    }

    /** A context whose resources give a parser of xml for any XML resource id. */
    public static Context withXml(String xml) {
        // These Resources come from a null ClassLoader and answer only getXml. Each call makes a
        // fresh parser, so every read starts at the top of xml.
        Resources resources = new Resources((ClassLoader) null) {
            @Override
            public XmlResourceParser getXml(int id) {
                try {
                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(new StringReader(xml));
                    // The proxy passes each call by reflection to the pull parser, giving it the
                    // XmlResourceParser type that the override must return.
                    return (XmlResourceParser) Proxy.newProxyInstance(SdkExample.class.getClassLoader(),
                            new Class<?>[] {XmlResourceParser.class}, (p, m, a) -> m.invoke(parser, a));
                } catch (Exception e) {
                    // Parser setup failures surface unchecked, because getXml declares no checked
                    // exception.
                    throw new IllegalStateException(e);
                }
            }
        };
        // The wrapper's base context is null and only getResources is overridden, so code reading
        // the XML must ask this context for nothing else.
        return new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
