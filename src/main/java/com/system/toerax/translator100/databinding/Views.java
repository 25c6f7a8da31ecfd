package com.system.toerax.translator100.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup every bind(View) here makes: a required child view, failing as generated view
 * bindings do when it is missing.
 */
final class Views {
    private Views() {
    }

    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
