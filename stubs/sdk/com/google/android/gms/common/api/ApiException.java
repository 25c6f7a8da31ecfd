// Stand-in: only what the sdk sources use.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public Status mStatus;
    public ApiException(Status s) { mStatus = s; }
}
