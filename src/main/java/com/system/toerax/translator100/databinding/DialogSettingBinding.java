package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * All six kept entries are LinearLayout rows, so each click handler is set on the row itself.
 */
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
     * There are seven LinearLayout parameters in a row. A swapped argument compiles and wires one
     * row's handler to another.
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
}
