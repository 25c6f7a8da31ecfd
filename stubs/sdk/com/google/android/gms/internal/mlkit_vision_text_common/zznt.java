// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zznt {}
