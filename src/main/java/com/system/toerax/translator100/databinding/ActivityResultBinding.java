/*
 * Binds the activity_result layout. Its fields pair sourceLanguageName with sourceText and
 * destLanguageName with destText, and add back, a line view, a nativeAdContainer card and toolBar.
 * inflate builds the tree, bind finds eight child ids under the root in constructor order, and the
 * constructor copies each one into a public final field.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView destLanguageName;

    @NonNull
    public final TextView destText;

    /**
     * Typed as a plain View, so without a cast only View methods such as setVisibility are
     * available.
     */
    @NonNull
    public final View line;

    @NonNull
    public final CardView nativeAdContainer;

    @NonNull
    public final TextView sourceLanguageName;

    @NonNull
    public final TextView sourceText;

    /**
     * Despite its name this is a ConstraintLayout, not a Toolbar, so it cannot be passed where a
     * Toolbar is expected.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * Five of these parameters are TextView, so a reordered lookup in bind compiles and silently
     * swaps views. Keep both orders matched.
     */
    public ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView destLanguageName, @NonNull TextView destText, @NonNull View line,
            @NonNull CardView nativeAdContainer, @NonNull TextView sourceLanguageName,
            @NonNull TextView sourceText, @NonNull ConstraintLayout toolBar) {
        this.rootView = rootView;
        this.back = back;
        this.destLanguageName = destLanguageName;
        this.destText = destText;
        this.line = line;
        this.nativeAdContainer = nativeAdContainer;
        this.sourceLanguageName = sourceLanguageName;
        this.sourceText = sourceText;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params until a
        // container adds it.
        return bind(inflater.inflate(R.layout.activity_result, null, false));
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        return new ActivityResultBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.destLanguageName),
                Views.find(rootView, R.id.destText),
                Views.find(rootView, R.id.line),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.sourceLanguageName),
                Views.find(rootView, R.id.sourceText),
                Views.find(rootView, R.id.toolBar));
    }
}
