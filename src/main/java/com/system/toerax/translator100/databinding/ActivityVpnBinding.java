package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * progressBar is a ContentLoadingProgressBar. Its show() and hide() delay visibility changes, and
 * calling setVisibility directly skips that timing.
 */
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

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * vpnButton is a FrameLayout here, not the CardView of the same name in ActivityIndexBinding.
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
     * Five of the twelve parameters are TextView, including the adjacent connectingProgressView
     * and connectingProgressViewMark, so a swapped argument compiles silently.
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
}
