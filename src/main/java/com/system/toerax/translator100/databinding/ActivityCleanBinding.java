/*
 * Binds the activity_clean layout, whose only bound view is its root. inflate builds the tree and
 * hands it to bind, which casts the root to ConstraintLayout (a ClassCastException if it is
 * another type) and stores it.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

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

    @NonNull
    public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its layout_ attributes, so
        // whatever container receives it decides its size.
        return bind(inflater.inflate(R.layout.activity_clean, null, false));
    }

    @NonNull
    public static ActivityCleanBinding bind(@NonNull View rootView) {
        return new ActivityCleanBinding((ConstraintLayout) rootView);
    }
}
