// Stand-in: only what the sdk sources use.
package com.airbnb.lottie.value;

public class Keyframe {
    public float startFrame;
    public Float endFrame;
    public Object startValue, endValue;
}
