/*
 * Binds the views of a dialog layout. inflate builds dialog_clean under an optional parent,
 * attaches it only on request, and passes the root to bind. bind looks up close, confirm,
 * imageView and title and calls the constructor whose types match them. rootView, imageView and
 * title are held as Object, so readers cast them to the type their constructor received, and
 * getRoot casts the root back.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

// Shared by dialog_clean and item_language, whose views differ in type, so some fields are untyped.
public final class DialogCleanBinding implements ViewBinding {
    @NonNull
    public final Object rootView;

    @NonNull
    public final Object imageView;

    @NonNull
    public final TextView close;

    /**
     * Holds an ImageView when the first constructor ran and a TextView when the second ran, which
     * is the one bind calls. A cast to the other type throws ClassCastException.
     */
    @NonNull
    public final Object title;

    @NonNull
    public final TextView confirm;

    public DialogCleanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView close, @NonNull ImageView title, @NonNull TextView confirm) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.close = close;
        this.title = title;
        this.confirm = confirm;
    }

    public DialogCleanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
            @NonNull TextView confirm, @NonNull ImageView imageView, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.imageView = imageView;
        this.title = title;
    }

    /**
     * Both constructors accept only a ConstraintLayout for rootView and the field is final, so
     * this cast cannot fail.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attach set to false builds layout params from the
        // parent's type without adding the root.
        View root = inflater.inflate(R.layout.dialog_clean, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent;
            // otherwise a NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCleanBinding bind(@NonNull View rootView) {
        // The explicit type arguments make the lookups TextView, TextView, ImageView, TextView,
        // which selects the second constructor.
        return new DialogCleanBinding((ConstraintLayout) rootView,
                Views.<TextView>find(rootView, R.id.close),
                Views.<TextView>find(rootView, R.id.confirm),
                Views.<ImageView>find(rootView, R.id.imageView),
                Views.<TextView>find(rootView, R.id.title));
    }
}
