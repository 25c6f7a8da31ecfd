// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.model;

public class RemoteModel {
    public String getModelNameForBackend() { return null; }
}
