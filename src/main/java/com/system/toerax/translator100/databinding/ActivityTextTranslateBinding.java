/*
 * Binds the activity_text_translate layout, which holds editText inside inputPanel, the
 * sourceLanguage and destLanguage text views, translateButton, hideKeyboardView, a webContainer
 * frame, a nativeAdContainer card and toolBar. inflate builds the tree, bind resolves eleven child
 * ids under the root in constructor order, and the constructor copies them into public final
 * fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityTextTranslateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView destLanguage;

    /**
     * getText returns a live Editable, so call toString on it to keep a snapshot that later typing
     * will not change.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView hideKeyboardView;

    @NonNull
    public final ConstraintLayout inputPanel;

    @NonNull
    public final CardView nativeAdContainer;

    @NonNull
    public final TextView sourceLanguage;

    /**
     * Despite its name this is a ConstraintLayout, not a Toolbar, so it cannot be passed where a
     * Toolbar is expected.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final CardView translateButton;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Each argument is matched by position to a lookup in bind. Several parameters share
     * ImageView, TextView or ConstraintLayout types, so a misordered lookup compiles but binds the
     * wrong view.
     */
    public ActivityTextTranslateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull TextView destLanguage, @NonNull EditText editText,
            @NonNull ImageView hideKeyboardView, @NonNull ConstraintLayout inputPanel,
            @NonNull CardView nativeAdContainer, @NonNull TextView sourceLanguage,
            @NonNull ImageView switchIcon, @NonNull ConstraintLayout toolBar,
            @NonNull CardView translateButton, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.back = back;
        this.destLanguage = destLanguage;
        this.editText = editText;
        this.hideKeyboardView = hideKeyboardView;
        this.inputPanel = inputPanel;
        this.nativeAdContainer = nativeAdContainer;
        this.sourceLanguage = sourceLanguage;
        this.toolBar = toolBar;
        this.translateButton = translateButton;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params, leaving its
        // size to the container that receives it.
        return bind(inflater.inflate(R.layout.activity_text_translate, null, false));
    }

    @NonNull
    public static ActivityTextTranslateBinding bind(@NonNull View rootView) {
        // The cast is evaluated first and throws ClassCastException if the layout's root is
        // another type.
        return new ActivityTextTranslateBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.destLanguage),
                Views.find(rootView, R.id.editText),
                Views.find(rootView, R.id.hideKeyboardView),
                Views.find(rootView, R.id.inputPanel),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.sourceLanguage),
                Views.find(rootView, R.id.switchIcon),
                Views.find(rootView, R.id.toolBar),
                Views.find(rootView, R.id.translateButton),
                Views.find(rootView, R.id.webContainer));
    }
}
