package com.system.toerax.translator100.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is the root layout, so there is nothing else to look up through it.
 */
public final class ActivityCleanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityCleanBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
