/*
 * Binds the activity_splash layout and keeps the root and its progressBar as fields. inflate
 * builds the tree, and bind looks up three child ids in the order the constructor takes them.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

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

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root with no layout params from its layout_ attributes, so its
        // eventual container sets its size.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The cast runs before the lookups and throws ClassCastException if the root is not a
        // ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.iamge),
                Views.find(rootView, R.id.icon),
                Views.find(rootView, R.id.progressBar));
    }
}
