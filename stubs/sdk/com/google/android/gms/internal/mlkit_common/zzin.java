// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_common;

public enum zzin { BASE_DIGITAL_INK, BASE_TRANSLATE, CUSTOM, TYPE_UNKNOWN }
