// Stand-in: only what the sdk sources use.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public class GoogleSignInAccount {
    public static Parcelable.Creator<GoogleSignInAccount> CREATOR;
}
