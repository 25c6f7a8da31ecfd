// Stand-in: only what the sdk sources use.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class FileStore {
    public File getCommonFile(String name) { return null; }
}
