// Stand-in: only what the sdk sources use.
package androidx.fragment.app;

public class FragmentStore {
    public Object mActive, mAdded, mNonConfig, mSavedState;
    public FragmentStore(int kind) {}
}
