// Stand-in: only what the sdk sources use.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

public class zact {
    public Handler zac;
}
