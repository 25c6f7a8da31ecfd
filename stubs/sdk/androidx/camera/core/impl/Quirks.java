// Stand-in: only what the sdk sources use.
package androidx.camera.core.impl;

public class Quirks {
    public Quirks(Object o) {}
}
