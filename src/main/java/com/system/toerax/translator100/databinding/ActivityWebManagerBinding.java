/*
 * Binds the activity_web_manager layout. inflate builds the tree, and bind resolves six child ids
 * under the root in constructor order. The constructor keeps the root plus add, back,
 * nativeAdContainer, recyclerView and toolBar as public final fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityWebManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView add;

    /**
     * back is a TextView here, while every other binding in this package types back as an
     * ImageView, so code shared across screens cannot treat them alike.
     */
    @NonNull
    public final TextView back;

    @NonNull
    public final CardView nativeAdContainer;

    /**
     * A RecyclerView shows nothing until it has both a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the AppCompat Toolbar class, the type that AppCompatActivity.setSupportActionBar
     * accepts.
     */
    @NonNull
    public final Toolbar toolBar;

    public ActivityWebManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
            @NonNull TextView back, @NonNull CardView nativeAdContainer,
            @NonNull RelativeLayout navigation, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.add = add;
        this.back = back;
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
    public static ActivityWebManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params, so whichever
        // container adds it sets its size.
        return bind(inflater.inflate(R.layout.activity_web_manager, null, false));
    }

    @NonNull
    public static ActivityWebManagerBinding bind(@NonNull View rootView) {
        return new ActivityWebManagerBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.add),
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.navigation),
                Views.find(rootView, R.id.recyclerView),
                Views.find(rootView, R.id.toolBar));
    }
}
