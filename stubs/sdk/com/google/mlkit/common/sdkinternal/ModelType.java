// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.sdkinternal;

public enum ModelType {}
