// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.common.model.RemoteModel;

public class SharedPrefManager {
    public String getMlSdkInstanceId() { return null; }
    public long getModelDownloadBeginTimeMs(RemoteModel m) { return 0; }
    public long getModelFirstUseTimeMs(RemoteModel m) { return 0; }
    /**
     * This stub ignores its arguments, so the time is never stored, unlike ML Kit, which saves it
     * in shared preferences.
     */
    public void setModelFirstUseTimeMs(RemoteModel m, long t) {}
}
