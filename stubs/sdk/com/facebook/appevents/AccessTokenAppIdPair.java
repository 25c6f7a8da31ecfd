// Stand-in: only what the sdk sources use.
package com.facebook.appevents;

public class AccessTokenAppIdPair {}
