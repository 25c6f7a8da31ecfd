/*
 * Binds a layout holding a WebView: the caller inflates the layout and passes its root to bind,
 * which casts the root and looks up webView.
 */
package com.system.toerax.translator100.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    public FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup and throws ClassCastException if the root is not a
        // ConstraintLayout.
        return new FragmentWebBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.webView));
    }
}
