// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

public enum zzkl { MODEL_DOWNLOAD, REMOTE_MODEL_IS_DOWNLOADED }
