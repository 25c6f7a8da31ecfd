/*
 * View binding for the translating dialog. bind finds the loading image and the text view under
 * the root, and only the root and the loading image are kept as fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class DialogTranslatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView loading;

    public DialogTranslatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loading,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTranslatingBinding bind(@NonNull View rootView) {
        // Both children are required: Views.find throws if either id is absent, and a root of
        // another type fails the cast.
        return new DialogTranslatingBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.loading), Views.find(rootView, R.id.text));
    }
}
