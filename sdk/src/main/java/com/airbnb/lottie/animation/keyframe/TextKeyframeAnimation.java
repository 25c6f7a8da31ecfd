/*
 * Resolves the text document to show at a point inside one keyframe. When a value callback is set,
 * it gets the frame bounds, both documents and all three progress values and picks the result.
 * Otherwise the keyframe's start or end document is returned unchanged, since text is never
 * blended.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import org.slf4j.event.EventRecodingLogger;

public class TextKeyframeAnimation extends KeyframeAnimation {
    public TextKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        EventRecodingLogger eventRecodingLogger = this.valueCallback;
        if (eventRecodingLogger != null) {
            float startFrame = keyframe.startFrame;
            Float endFrame = keyframe.endFrame;
            // A keyframe with no end frame is treated as running to Float.MAX_VALUE.
            float endFrameValue = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
            DocumentData value = (DocumentData) keyframe.startValue;
            Object endValue = keyframe.endValue;
            // A missing end value falls back to the start value, so the callback always receives
            // two documents.
            return (DocumentData) eventRecodingLogger.getValueInternal(startFrame, endFrameValue, value, endValue == null ? value : (DocumentData) endValue, keyframeProgress, getInterpolatedCurrentKeyframeProgress(), this.progress);
        }
        // Only an exact 1.0 selects the end document; 0.99 still shows the start text.
        if (keyframeProgress == 1.0f) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                return (DocumentData) endValue;
            }
        }
        return (DocumentData) keyframe.startValue;
    }
}
