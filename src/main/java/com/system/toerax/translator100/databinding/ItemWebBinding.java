/*
 * Holds a root, a finish image and a second view. It offers neither inflate nor bind, so callers
 * build it directly through one of the two constructors.
 */
package com.system.toerax.translator100.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Shared by two item layouts whose second view differs in type.
public final class ItemWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView finish;

    /**
     * Holds an ImageView or a TextView depending on which constructor ran, so readers must cast it
     * to that type.
     */
    @NonNull
    public final Object imageView;

    public ItemWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView finish,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.finish = finish;
        this.imageView = imageView;
    }

    public ItemWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView finish,
            @NonNull TextView imageView) {
        this.rootView = rootView;
        this.finish = finish;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
