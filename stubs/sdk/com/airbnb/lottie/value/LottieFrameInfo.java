// Stand-in: only what the sdk sources use.
package com.airbnb.lottie.value;

public class LottieFrameInfo {
    public float startFrame, endFrame, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress;
    public Object startValue, endValue;
}
