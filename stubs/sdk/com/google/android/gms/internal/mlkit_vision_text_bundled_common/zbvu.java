// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class zbvu {
    public Object zba() { return null; }
    public String zbd() { return null; }
    public String zbe() { return null; }
    public boolean zbf() { return false; }
    public boolean zbg() { return false; }
}
