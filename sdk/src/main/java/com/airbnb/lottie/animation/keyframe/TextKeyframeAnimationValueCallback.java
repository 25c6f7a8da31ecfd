/*
 * Adapts a callback that produces plain strings into one that produces text documents. getValue
 * copies the frame bounds and progress of the incoming document frame into a shared string frame
 * info, with each document replaced by its text. It then asks the wrapped callback for a string
 * and writes that string, together with the styling of the current document, into one reused
 * document object.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;

import org.slf4j.event.EventRecodingLogger;

public class TextKeyframeAnimationValueCallback extends EventRecodingLogger {
    /**
     * Mutated on every getValue call instead of being allocated, so all of its fields are
     * overwritten each time.
     */
    public final LottieFrameInfo stringFrameInfo;
    public final EventRecodingLogger valueCallback;
    /**
     * Output holder: each call overwrites it and returns the same instance, so a caller keeping an
     * earlier result sees it change.
     */
    public final DocumentData documentData;

    public TextKeyframeAnimationValueCallback(TextKeyframeAnimation textKeyframeAnimation, LottieFrameInfo lottieFrameInfo, EventRecodingLogger eventRecodingLogger, DocumentData documentData) {
        super(2);
        this.stringFrameInfo = lottieFrameInfo;
        this.valueCallback = eventRecodingLogger;
        this.documentData = documentData;
    }

    @Override
    public Object getValue(LottieFrameInfo lottieFrameInfo) {
        LottieFrameInfo frameInfo = this.stringFrameInfo;
        float startFrame = lottieFrameInfo.startFrame;
        float endFrame = lottieFrameInfo.endFrame;
        String startText = ((DocumentData) lottieFrameInfo.startValue).text;
        String endText = ((DocumentData) lottieFrameInfo.endValue).text;
        float linearKeyframeProgress = lottieFrameInfo.linearKeyframeProgress;
        float interpolatedKeyframeProgress = lottieFrameInfo.interpolatedKeyframeProgress;
        float overallProgress = lottieFrameInfo.overallProgress;
        // Reuse the string frame info, carrying the text of the document frames
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startText;
        frameInfo.endValue = endText;
        frameInfo.linearKeyframeProgress = linearKeyframeProgress;
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        frameInfo.overallProgress = overallProgress;
        String str = (String) this.valueCallback.getValue(frameInfo);
        // Styling comes from the end document only when interpolated progress is exactly 1.0; at
        // 0.999 the start document's font, size and colors are used.
        DocumentData documentData = (DocumentData) (lottieFrameInfo.interpolatedKeyframeProgress == 1.0f ? lottieFrameInfo.endValue : lottieFrameInfo.startValue);
        this.documentData.set$enumunboxing$(str, documentData.fontName, documentData.size, documentData.justification, documentData.tracking, documentData.lineHeight, documentData.baselineShift, documentData.color, documentData.strokeColor, documentData.strokeWidth, documentData.strokeOverFill);
        return this.documentData;
    }
}
