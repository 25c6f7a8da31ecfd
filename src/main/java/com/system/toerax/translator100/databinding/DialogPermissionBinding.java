/*
 * View binding for the permission dialog. bind looks up the close image, the text and the ok
 * button under the given root, and keeps the close and ok views for the caller. getRoot hands back
 * the root.
 */
package com.system.toerax.translator100.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.system.toerax.translator100.view.ShapeButton;
import com.translateplus.world.language.R;

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ShapeButton ok;

    public DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull TextView des, @NonNull ShapeButton ok) {
        this.rootView = rootView;
        this.close = close;
        this.ok = ok;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws, and a missing child makes
        // Views.find throw with its id's name.
        return new DialogPermissionBinding((ConstraintLayout) rootView,
                Views.find(rootView, R.id.close), Views.find(rootView, R.id.des),
                Views.find(rootView, R.id.ok));
    }
}
