/*
 * Lists the attribute resource ids grouped under the RecyclerView styleable, in index order.
 */
package androidx.recyclerview;

public final class R$styleable {
    public R$styleable() {
    }

    public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969173, 2130969482, 2130969570, 2130969581};
}
