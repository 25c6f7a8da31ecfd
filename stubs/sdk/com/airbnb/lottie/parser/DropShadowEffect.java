// Stand-in: only what the sdk sources use.
package com.airbnb.lottie.parser;

public class DropShadowEffect {
    public Object color, direction, distance, opacity, radius;
    public DropShadowEffect(int kind) {}
}
