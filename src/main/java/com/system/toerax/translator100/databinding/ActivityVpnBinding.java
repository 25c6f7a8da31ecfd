/*
 * Binds the activity_vpn layout. inflate builds the tree, bind resolves eleven child ids under the
 * root in constructor order, and the constructor stores every one of them, with the root, in
 * public final fields. These fields are vpnStatusImageView, vpnStatusTextView, progressBar,
 * connectingProgressView, connectingProgressViewMark, connectedServerView, the vpnButton frame,
 * vpnButtonText, back, toolBar and a nativeAdContainer card.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityVpnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView connectedServerView;

    @NonNull
    public final TextView connectingProgressView;

    @NonNull
    public final TextView connectingProgressViewMark;

    @NonNull
    public final CardView nativeAdContainer;

    /**
     * A ContentLoadingProgressBar delays its show and hide calls: it waits before appearing, and
     * once shown it stays a minimum time, so short operations never flash it.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Despite its name this is a ConstraintLayout, not a Toolbar, so it cannot be passed where a
     * Toolbar is expected.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * This is a FrameLayout, so it has no setText; text goes through the separate vpnButtonText
     * field.
     */
    @NonNull
    public final FrameLayout vpnButton;

    @NonNull
    public final TextView vpnButtonText;

    @NonNull
    public final ImageView vpnStatusImageView;

    @NonNull
    public final TextView vpnStatusTextView;

    /**
     * Five parameters are TextView and two are ImageView, so a lookup moved to the wrong position
     * in bind still compiles but binds the wrong view. Keep the parameter order and the lookup
     * order identical.
     */
    public ActivityVpnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView connectedServerView, @NonNull TextView connectingProgressView,
            @NonNull TextView connectingProgressViewMark,
            @NonNull CardView nativeAdContainer,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ConstraintLayout toolBar, @NonNull FrameLayout vpnButton,
            @NonNull TextView vpnButtonText, @NonNull ImageView vpnStatusImageView,
            @NonNull TextView vpnStatusTextView) {
        this.rootView = rootView;
        this.back = back;
        this.connectedServerView = connectedServerView;
        this.connectingProgressView = connectingProgressView;
        this.connectingProgressViewMark = connectingProgressViewMark;
        this.nativeAdContainer = nativeAdContainer;
        this.progressBar = progressBar;
        this.toolBar = toolBar;
        this.vpnButton = vpnButton;
        this.vpnButtonText = vpnButtonText;
        this.vpnStatusImageView = vpnStatusImageView;
        this.vpnStatusTextView = vpnStatusTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root with no layout params from its layout_ attributes until
        // some container adds it.
        return bind(inflater.inflate(R.layout.activity_vpn, null, false));
    }

    @NonNull
    public static ActivityVpnBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup and throws ClassCastException if the layout's root is
        // not a ConstraintLayout.
        return new ActivityVpnBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.connectedServerView),
                Views.find(rootView, R.id.connectingProgressView),
                Views.find(rootView, R.id.connectingProgressViewMark),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.progressBar),
                Views.find(rootView, R.id.toolBar),
                Views.find(rootView, R.id.vpnButton),
                Views.find(rootView, R.id.vpnButtonText),
                Views.find(rootView, R.id.vpnStatusImageView),
                Views.find(rootView, R.id.vpnStatusTextView));
    }
}
