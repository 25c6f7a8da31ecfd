/*
 * Binds the activity_vpnresult layout. inflate builds the tree, and bind looks up eight child ids
 * under the root in constructor order. The constructor stores each of them, with the root, as a
 * public final field: resultImage, resultTextView, resultConnectedServer, ocrTransButton,
 * textTransButton, back, toolBar and a nativeAdContainer card.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityVpnresultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView nativeAdContainer;

    @NonNull
    public final ImageView ocrTransButton;

    @NonNull
    public final TextView resultConnectedServer;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final TextView resultTextView;

    @NonNull
    public final ImageView textTransButton;

    /**
     * Despite its name this is a ConstraintLayout, not a Toolbar, so it cannot be passed where a
     * Toolbar is expected.
     */
    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * back, ocrTransButton, resultImage and textTransButton are all ImageView, so a reordered
     * lookup in bind compiles and silently swaps them. Keep this order and the lookup order in
     * step.
     */
    public ActivityVpnresultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull CardView nativeAdContainer, @NonNull ImageView ocrTransButton,
            @NonNull TextView resultConnectedServer, @NonNull ImageView resultImage,
            @NonNull TextView resultTextView, @NonNull ImageView textTransButton,
            @NonNull ConstraintLayout toolBar) {
        this.rootView = rootView;
        this.back = back;
        this.nativeAdContainer = nativeAdContainer;
        this.ocrTransButton = ocrTransButton;
        this.resultConnectedServer = resultConnectedServer;
        this.resultImage = resultImage;
        this.resultTextView = resultTextView;
        this.textTransButton = textTransButton;
        this.toolBar = toolBar;
    }

    /**
     * Returns the stored root itself, so holding the binding keeps the whole tree reachable.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVpnresultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no layout params, so its
        // eventual container decides its size.
        return bind(inflater.inflate(R.layout.activity_vpnresult, null, false));
    }

    @NonNull
    public static ActivityVpnresultBinding bind(@NonNull View rootView) {
        return new ActivityVpnresultBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.ocrTransButton),
                Views.find(rootView, R.id.resultConnectedServer),
                Views.find(rootView, R.id.resultImage),
                Views.find(rootView, R.id.resultTextView),
                Views.find(rootView, R.id.textTransButton),
                Views.find(rootView, R.id.toolBar));
    }
}
