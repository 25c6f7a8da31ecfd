/*
 * Binds the activity_language layout. inflate builds the tree, and bind looks up eight child ids
 * under the root in constructor order. The constructor keeps the root, autoLanguageContainer,
 * back, mark, nativeAdContainer, recyclerView and toolBar as public final fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout autoLanguageContainer;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView mark;

    @NonNull
    public final CardView nativeAdContainer;

    /**
     * This list stays empty until it has been given both a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Despite its name this is a ConstraintLayout, not a Toolbar, so it cannot be passed where a
     * Toolbar is expected, such as setSupportActionBar.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * The parameter order must match the order of lookups in bind, since the lookups are passed
     * positionally.
     */
    public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout autoLanguageContainer, @NonNull ImageView back,
            @NonNull ImageView icon, @NonNull ImageView mark, @NonNull CardView nativeAdContainer,
            @NonNull RecyclerView recyclerView, @NonNull TextView text,
            @NonNull ConstraintLayout toolBar) {
        this.rootView = rootView;
        this.autoLanguageContainer = autoLanguageContainer;
        this.back = back;
        this.mark = mark;
        this.nativeAdContainer = nativeAdContainer;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params, so the
        // container the root is later added to sets its size.
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        return new ActivityLanguageBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.autoLanguageContainer),
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.icon),
                Views.find(rootView, R.id.mark),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.recyclerView),
                Views.find(rootView, R.id.text),
                Views.find(rootView, R.id.toolBar));
    }
}
