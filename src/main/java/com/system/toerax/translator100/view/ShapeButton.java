package com.system.toerax.translator100.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.system.toerax.translator100.R$styleable;
import com.translateplus.world.language.R;

/**
 * A text button whose background is a rounded shape: shape_solidColor normally,
 * shape_solidPressedColor while pressed, with corners of shape_radius.
 */
public class ShapeButton extends AppCompatTextView {
    private static final int RADIUS = 0, SOLID = 1, PRESSED = 2;
    private static final int[] ATTRS = styleable();

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        float radius = a.getDimension(RADIUS, 0f);
        int solid = a.getColor(SOLID, Color.TRANSPARENT);
        int pressed = a.getColor(PRESSED, solid);
        a.recycle();
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, radius));
        background.addState(new int[0], shape(solid, radius));
        setBackground(background);
        setClickable(true);
    }

    /**
     * R$styleable.ShapeView with each id moved to the type aapt gave the app's attrs: aapt (v1)
     * always makes attr the first type (0x7f01....), while the array holds 0x7f04.... ids. The
     * entry numbers are kept (res/values/public.xml fixes them), so the indices still match.
     */
    private static int[] styleable() {
        int[] ids = R$styleable.ShapeView.clone();
        int type = R.attr.shape_radius & 0x00ff0000;
        for (int i = 0; i < ids.length; i++) ids[i] = ids[i] & 0xff00ffff | type;
        return ids;
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
