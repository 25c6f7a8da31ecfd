/*
 * Binds the dialog_setting layout, whose fields are the root and the LinearLayouts copyTab,
 * newTab, privacy, rateUs, shareTab and terms. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up seven ids, topView included, in constructor order.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class DialogSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout copyTab;

    @NonNull
    public final LinearLayout newTab;

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final LinearLayout rateUs;

    @NonNull
    public final LinearLayout shareTab;

    @NonNull
    public final LinearLayout terms;

    /**
     * All seven child parameters are LinearLayout, so a reordered lookup in bind compiles and
     * silently binds the wrong entry. Keep both lists in the same order.
     */
    public DialogSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout copyTab, @NonNull LinearLayout newTab,
            @NonNull LinearLayout privacy, @NonNull LinearLayout rateUs,
            @NonNull LinearLayout shareTab, @NonNull LinearLayout terms,
            @NonNull LinearLayout topView) {
        this.rootView = rootView;
        this.copyTab = copyTab;
        this.newTab = newTab;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.shareTab = shareTab;
        this.terms = terms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its layout_ attributes, so its
        // container decides its size.
        return bind(inflater.inflate(R.layout.dialog_setting, null, false));
    }

    @NonNull
    public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent; adding it is left to the next step.
        View root = inflater.inflate(R.layout.dialog_setting, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent;
            // otherwise a NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingBinding bind(@NonNull View rootView) {
        return new DialogSettingBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.copyTab),
                Views.find(rootView, R.id.newTab),
                Views.find(rootView, R.id.privacy),
                Views.find(rootView, R.id.rateUs),
                Views.find(rootView, R.id.shareTab),
                Views.find(rootView, R.id.terms),
                Views.find(rootView, R.id.topView));
    }
}
