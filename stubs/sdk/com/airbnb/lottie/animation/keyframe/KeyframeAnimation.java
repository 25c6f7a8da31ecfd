// Stand-in: only what the sdk sources use.
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;
import org.slf4j.event.EventRecodingLogger;

public abstract class KeyframeAnimation {
    public EventRecodingLogger valueCallback;
    public float progress;
    public KeyframeAnimation(List keyframes) {}
    /**
     * Always 0, unlike Lottie's interpolated keyframe progress.
     */
    public float getInterpolatedCurrentKeyframeProgress() { return 0; }
    public abstract Object getValue(Keyframe k, float progress);
}
