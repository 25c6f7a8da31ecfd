// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

public class Tasks {
    public static Task forException(Exception e) { return null; }
}
