/*
 * Binds the activity_full_screen_hint layout. inflate builds the view tree and passes its root to
 * bind. bind looks up five child ids under that root and passes the results, in order, to the
 * constructor. The constructor keeps the root, ok, timeView and toolBar as public final fields,
 * and getRoot returns the same root.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityFullScreenHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView ok;

    @NonNull
    public final TextView timeView;

    /**
     * This is the AppCompat Toolbar class, the type that AppCompatActivity.setSupportActionBar
     * accepts.
     */
    @NonNull
    public final Toolbar toolBar;

    /**
     * The parameter order must match the lookup order in bind, because bind passes its results
     * positionally.
     */
    public ActivityFullScreenHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull CardView ok, @NonNull TextView text, @NonNull TextView timeView,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.ok = ok;
        this.timeView = timeView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenHintBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_full_screen_hint, null, false));
    }

    @NonNull
    public static ActivityFullScreenHintBinding bind(@NonNull View rootView) {
        // The cast is evaluated before any lookup, so a layout whose root is not a
        // ConstraintLayout fails here with ClassCastException.
        return new ActivityFullScreenHintBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.imageView),
                Views.find(rootView, R.id.ok),
                Views.find(rootView, R.id.text),
                Views.find(rootView, R.id.timeView),
                Views.find(rootView, R.id.toolBar));
    }
}
