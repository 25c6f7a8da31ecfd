/*
 * Binds the activity_ocr_trans layout, which pairs a CameraX PreviewView named viewFinder with
 * language and result panels. inflate builds the tree, and bind looks up fourteen child ids under
 * the root in the constructor's parameter order. The constructor stores the root and views such as
 * viewFinder, takePhoto, resultImageView and resultTextView as public final fields, and getRoot
 * returns that root.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityOcrTransBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView destLanguage;

    @NonNull
    public final RelativeLayout languagePanel;

    @NonNull
    public final TextView reMake;

    @NonNull
    public final RelativeLayout resultContainer;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final RelativeLayout resultPanel;

    @NonNull
    public final TextView resultTextView;

    @NonNull
    public final TextView sourceLanguage;

    @NonNull
    public final ImageView takePhoto;

    /**
     * A PreviewView shows camera frames only after a CameraX Preview use case has been given its
     * surface provider, so binding it alone displays nothing.
     */
    @NonNull
    public final PreviewView viewFinder;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Many parameters share a type: copy, destLanguage, reMake, resultTextView and sourceLanguage
     * are all TextView, and three are RelativeLayout. A lookup moved to the wrong position in bind
     * would still compile and silently bind the wrong view, so keep both lists in the same order.
     */
    public ActivityOcrTransBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView copy, @NonNull TextView destLanguage,
            @NonNull RelativeLayout languagePanel, @NonNull TextView reMake,
            @NonNull RelativeLayout resultContainer, @NonNull ImageView resultImageView,
            @NonNull RelativeLayout resultPanel, @NonNull TextView resultTextView,
            @NonNull TextView sourceLanguage, @NonNull ImageView switchIcon,
            @NonNull ImageView takePhoto, @NonNull PreviewView viewFinder,
            @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.back = back;
        this.copy = copy;
        this.destLanguage = destLanguage;
        this.languagePanel = languagePanel;
        this.reMake = reMake;
        this.resultContainer = resultContainer;
        this.resultImageView = resultImageView;
        this.resultPanel = resultPanel;
        this.resultTextView = resultTextView;
        this.sourceLanguage = sourceLanguage;
        this.takePhoto = takePhoto;
        this.viewFinder = viewFinder;
        this.webContainer = webContainer;
    }

    /**
     * Returns the stored root itself, so holding the binding keeps the whole tree, including the
     * preview, reachable.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOcrTransBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no layout params, leaving its
        // size to whichever container receives it.
        return bind(inflater.inflate(R.layout.activity_ocr_trans, null, false));
    }

    @NonNull
    public static ActivityOcrTransBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup and throws ClassCastException if the layout's root is
        // not a ConstraintLayout.
        return new ActivityOcrTransBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.copy),
                Views.find(rootView, R.id.destLanguage),
                Views.find(rootView, R.id.languagePanel),
                Views.find(rootView, R.id.reMake),
                Views.find(rootView, R.id.resultContainer),
                Views.find(rootView, R.id.resultImageView),
                Views.find(rootView, R.id.resultPanel),
                Views.find(rootView, R.id.resultTextView),
                Views.find(rootView, R.id.sourceLanguage),
                Views.find(rootView, R.id.switchIcon),
                Views.find(rootView, R.id.takePhoto),
                Views.find(rootView, R.id.viewFinder),
                Views.find(rootView, R.id.webContainer));
    }
}
