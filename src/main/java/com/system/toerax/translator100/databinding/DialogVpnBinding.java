package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.system.toerax.translator100.view.ShapeButton;

/**
 * Keeps only the root, close and timeView. close is an ImageView here, while DialogCleanBinding's
 * close is a TextView.
 */
public final class DialogVpnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView timeView;

    public DialogVpnBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView close, @NonNull TextView des, @NonNull ShapeButton ok,
            @NonNull TextView timeView, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
