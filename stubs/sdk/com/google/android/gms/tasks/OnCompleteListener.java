// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> t);
}
