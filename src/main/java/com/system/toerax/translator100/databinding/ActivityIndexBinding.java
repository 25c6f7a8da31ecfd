/*
 * Binds the activity_index layout and exposes its widgets as public final fields. These include
 * editText, the back, forward and clean images, progressBar, pageCount, recyclerView, the tab and
 * webContainer frames, and a nativeAdContainer card. Construction runs inflate, then bind, then
 * the constructor: bind resolves eighteen child ids under the root in the constructor's parameter
 * order, and the constructor copies them into the fields. Each field is assigned once and never
 * again, so a binding refers to one view tree for its whole life.
 */
package com.system.toerax.translator100.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.translateplus.world.language.R;

public final class ActivityIndexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView clean;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView forward;

    @NonNull
    public final CardView nativeAdContainer;

    @NonNull
    public final ImageView ocrTransButton;

    @NonNull
    public final TextView pageCount;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A RecyclerView shows nothing until both a layout manager and an adapter have been set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView searchView;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final FrameLayout tab;

    @NonNull
    public final ImageView textTransButton;

    /**
     * This is the AppCompat Toolbar class, the type that AppCompatActivity.setSupportActionBar
     * accepts.
     */
    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final CardView vpnButton;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Arguments must arrive in exactly this order, because bind passes its lookups positionally.
     * Adding a view therefore means adding a parameter here and a matching lookup at the same
     * position in bind.
     */
    public ActivityIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView clean, @NonNull EditText editText, @NonNull ImageView forward,
            @NonNull ImageView icon, @NonNull CardView nativeAdContainer,
            @NonNull LinearLayout navigation, @NonNull ImageView ocrTransButton,
            @NonNull TextView pageCount, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull ImageView searchView,
            @NonNull ImageView setting, @NonNull FrameLayout tab,
            @NonNull ImageView textTransButton, @NonNull Toolbar toolBar,
            @NonNull CardView vpnButton, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.back = back;
        this.clean = clean;
        this.editText = editText;
        this.forward = forward;
        this.nativeAdContainer = nativeAdContainer;
        this.ocrTransButton = ocrTransButton;
        this.pageCount = pageCount;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.setting = setting;
        this.tab = tab;
        this.textTransButton = textTransButton;
        this.toolBar = toolBar;
        this.vpnButton = vpnButton;
        this.webContainer = webContainer;
    }

    /**
     * Returns the stored root itself on every call, so holding the binding keeps the whole
     * inflated tree reachable.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root without layout params built from its layout_
        // attributes, so whoever adds the root decides its size.
        return bind(inflater.inflate(R.layout.activity_index, null, false));
    }

    @NonNull
    public static ActivityIndexBinding bind(@NonNull View rootView) {
        // The cast is evaluated before any lookup and throws ClassCastException if the layout's
        // root is of another type.
        return new ActivityIndexBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.back),
                Views.find(rootView, R.id.clean),
                Views.find(rootView, R.id.editText),
                Views.find(rootView, R.id.forward),
                Views.find(rootView, R.id.icon),
                Views.find(rootView, R.id.nativeAdContainer),
                Views.find(rootView, R.id.navigation),
                Views.find(rootView, R.id.ocrTransButton),
                Views.find(rootView, R.id.pageCount),
                Views.find(rootView, R.id.progressBar),
                Views.find(rootView, R.id.recyclerView),
                Views.find(rootView, R.id.searchView),
                Views.find(rootView, R.id.setting),
                Views.find(rootView, R.id.tab),
                Views.find(rootView, R.id.textTransButton),
                Views.find(rootView, R.id.toolBar),
                Views.find(rootView, R.id.vpnButton),
                Views.find(rootView, R.id.webContainer));
    }
}
