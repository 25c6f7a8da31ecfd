// Stand-in: only what the sdk sources use.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public MlKitException(String m, int code) { super(m); }
    public MlKitException(String m, int code, Throwable t) { super(m, t); }
}
