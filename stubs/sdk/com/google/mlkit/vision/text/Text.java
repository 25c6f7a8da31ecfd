// Stand-in: only what the sdk sources use.
package com.google.mlkit.vision.text;

import android.graphics.Matrix;
import com.google.android.gms.internal.mlkit_vision_text_common.zznr;
import com.google.android.gms.internal.mlkit_vision_text_common.zznt;

public class Text {
    /**
     * Both constructors ignore their arguments here, so a block or element carries none of the
     * recognized text, unlike ML Kit's Text classes, which expose the text and its bounds.
     */
    public static class TextBlock { public TextBlock(zznr b, Matrix m) {} }
    public static class Element { public Element(zznt e, Matrix m) {} }
}
