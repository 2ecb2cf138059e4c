// Stand-in for Lottie's LottieComposition as the copied app/animation/Keyframe reads it (its
// start frame k and end frame l as fields); taken from the real com.airbnb.lottie.LottieComposition.
package com.airbnb.lottie;

public final class j_2 {
    public final float k;
    public final float l;

    public j_2(LottieComposition composition) {
        this.k = composition.getStartFrame();
        this.l = composition.getEndFrame();
    }
}
