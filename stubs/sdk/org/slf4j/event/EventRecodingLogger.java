// Stand-in: only what the sdk sources use.
package org.slf4j.event;

import com.airbnb.lottie.value.LottieFrameInfo;

public class EventRecodingLogger {
    public Object eventQueue, logger, name;
    /**
     * The kind argument is ignored and eventQueue, logger and name stay null, whereas slf4j's
     * EventRecodingLogger stores the logger it is given, its name and the event queue.
     */
    public EventRecodingLogger(int kind) {}
    public Object getValue(LottieFrameInfo info) { return null; }
    public Object getValueInternal(float s, float e, Object a, Object b, float p, float q, float r) { return null; }
}
