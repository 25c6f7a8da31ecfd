/*
 * Binds the activity_translate_fail layout. inflate builds the tree, and bind looks up eight child
 * ids under the root in constructor order. The constructor keeps the root plus back, imageView,
 * vImage, nativeAdContainer, toolBar and the translate card as public final fields.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityTranslateFailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CardView nativeAdContainer;

    /**
     * This is the AppCompat Toolbar class, the type that AppCompatActivity.setSupportActionBar
     * accepts.
     */
    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final CardView translate;

    @NonNull
    public final ImageView vImage;

    /**
     * back, image, imageView and vImage are all ImageView, so swapping two of their lookups in
     * bind would compile and silently bind the wrong views. The parameter order here must equal
     * the lookup order there.
     */
    public ActivityTranslateFailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull ImageView image, @NonNull ImageView imageView,
            @NonNull CardView nativeAdContainer, @NonNull TextView text,
            @NonNull Toolbar toolBar, @NonNull CardView translate,
            @NonNull ImageView vImage) {
        this.rootView = rootView;
        this.back = back;
        this.imageView = imageView;
        this.nativeAdContainer = nativeAdContainer;
        this.toolBar = toolBar;
        this.translate = translate;
        this.vImage = vImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslateFailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params, so whichever
        // container adds the root sets its size.
        return bind(inflater.inflate(R.layout.activity_translate_fail, null, false));
    }

    @NonNull
    public static ActivityTranslateFailBinding bind(@NonNull View rootView) {
        return new ActivityTranslateFailBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.image),
                Views.find(rootView, R.id.imageView),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.text),
                Views.find(rootView, R.id.toolBar),
                Views.find(rootView, R.id.translate),
                Views.find(rootView, R.id.vImage));
    }
}
