// Stand-in: only what the sdk sources use.
package com.google.mlkit.nl.translate.internal;

public class zzy {
    public double zza;
}
