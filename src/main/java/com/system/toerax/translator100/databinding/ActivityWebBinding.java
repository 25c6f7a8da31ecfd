/*
 * Binds the activity_web layout. inflate builds the tree, and bind looks up five child ids,
 * including webView, which is typed as the project's TranslateWeb view. The constructor keeps the
 * root, back, textView, title and toolBar as public final fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.system.toerax.translator100.view.TranslateWeb;

import com.translateplus.world.language.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView title;

    /**
     * Despite its name this is a ConstraintLayout, not a Toolbar, so it cannot be passed where a
     * Toolbar is expected.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * textView and title are both TextView, so swapping their lookups in bind would compile and
     * bind them backwards. Keep the lookup order equal to this parameter order.
     */
    public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView textView, @NonNull TextView title,
            @NonNull ConstraintLayout toolBar, @NonNull TranslateWeb webView) {
        this.rootView = rootView;
        this.back = back;
        this.textView = textView;
        this.title = title;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no layout params until a
        // container adds it.
        return bind(inflater.inflate(R.layout.activity_web, null, false));
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        return new ActivityWebBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.textView),
                Views.find(rootView, R.id.title),
                Views.find(rootView, R.id.toolBar),
                Views.find(rootView, R.id.webView));
    }
}
