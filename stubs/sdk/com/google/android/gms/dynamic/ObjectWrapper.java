// Stand-in: only what the sdk sources use.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public ObjectWrapper(T t) {}
}
