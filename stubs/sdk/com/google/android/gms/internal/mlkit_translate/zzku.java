// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

public enum zzku { BASE_DIGITAL_INK, BASE_TRANSLATE, CUSTOM, TYPE_UNKNOWN }
