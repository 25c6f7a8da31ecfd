/*
 * Offers only bind, so the caller inflates the layout itself and passes its root, which must be a
 * ConstraintLayout. bind looks up six child ids in constructor order, and the constructor keeps
 * close, ok and timeView as public final fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.system.toerax.translator100.view.ShapeButton;

import com.translateplus.world.language.R;

public final class DialogVpnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ShapeButton ok;

    @NonNull
    public final TextView timeView;

    /**
     * des, timeView and title are all TextView, so a misordered lookup in bind compiles and binds
     * the wrong text. Keep the lookup order equal to this order.
     */
    public DialogVpnBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView close, @NonNull TextView des, @NonNull ShapeButton ok,
            @NonNull TextView timeView, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.ok = ok;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVpnBinding bind(@NonNull View rootView) {
        return new DialogVpnBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.cardView),
                Views.find(rootView, R.id.close),
                Views.find(rootView, R.id.des),
                Views.find(rootView, R.id.ok),
                Views.find(rootView, R.id.timeView),
                Views.find(rootView, R.id.title));
    }
}
