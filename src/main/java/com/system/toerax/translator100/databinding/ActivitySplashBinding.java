package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root and the progress bar are kept. progressBar is a plain ProgressBar, not the
 * ContentLoadingProgressBar used in ActivityVpnBinding.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iamge,
            @NonNull ImageView icon, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
