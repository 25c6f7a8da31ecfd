// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task t) throws Exception;
}
