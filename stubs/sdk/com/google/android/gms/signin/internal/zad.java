// Stand-in: only what the sdk sources use.
package com.google.android.gms.signin.internal;

public interface zad {}
