// Stand-in: only what the sdk sources use.
package com.airbnb.lottie.model;

public class DocumentData {
    public String text, fontName;
    public float size, lineHeight, baselineShift, strokeWidth;
    public int justification, tracking, color, strokeColor;
    public boolean strokeOverFill;
    /**
     * Unlike Lottie's set, stores no argument.
     */
    public void set$enumunboxing$(String t, String f, float s, int j, int tr, float lh, float b, int c, int sc, float sw, boolean o) {}
}
