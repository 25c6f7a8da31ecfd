// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;

public class zbso {
    public zbso(String text, Object box, List points, String lang) {}
}
