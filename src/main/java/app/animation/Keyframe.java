/*
 * Describes one animation segment: start and end values, the interpolators that shape the change,
 * and the frame span, with helpers that turn frames into 0-to-1 progress along the composition.
 * getStartProgress and getEndProgress each compute once and cache in linearStartProgress and
 * linearEndProgress, and getEndProgress builds on getStartProgress. Keyframes made without a
 * composition cover the whole timeline, reporting progress 0 to 1. A keyframe with no interpolator
 * at all counts as a hold.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.j_2;

import vector.Vector2;

public class Keyframe {
    public final j_2 composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    /**
     * Float.MIN_VALUE means "not computed yet"; the progress getters replace it on their first
     * call and return the cached value after that.
     */
    public float linearStartProgress = Float.MIN_VALUE;
    public float linearEndProgress = Float.MIN_VALUE;
    public int cachedStartColor = 784923401;
    public int cachedEndColor = 784923401;
    public float cachedStartProgress = -3987645.8f;
    public float cachedEndProgress = -3987645.8f;
    public PointF cachedStartPoint = null;
    public PointF cachedEndPoint = null;

    public Keyframe(j_2 composition, Object start, Object end, BaseInterpolator interpolator, float start_frame, Float end_frame) {
        this.composition = composition;
        this.startValue = start;
        this.endValue = end;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = start_frame;
        this.endFrame = end_frame;
    }

    public Keyframe(j_2 composition, PointF start, PointF end, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = start;
        this.endValue = end;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(j_2 composition, Object start, Object end, BaseInterpolator in_interpolator, BaseInterpolator out_interpolator, float start_frame) {
        this.composition = composition;
        this.startValue = start;
        this.endValue = end;
        this.interpolator = null;
        this.xInterpolator = in_interpolator;
        this.yInterpolator = out_interpolator;
        this.startFrame = start_frame;
        this.endFrame = null;
    }

    /**
     * Static keyframe: the same value at both ends, no interpolators (so isHold is true) and no
     * composition, so progress spans 0 to 1.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Vector pair over the whole timeline with no interpolator, so isHold is true and progress
     * spans 0 to 1.
     */
    public Keyframe(Vector2 start, Vector2 end) {
        this.composition = null;
        this.startValue = start;
        this.endValue = end;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (this.composition == null) return 1.0f;

        float l = this.linearEndProgress;
        if (l != Float.MIN_VALUE) return l;

        float end;
        // With no end frame the segment runs to the end, so end progress is 1.
        if (this.endFrame == null) {
            l = 1.0f;
        } else {
            // End progress is start progress plus the frame span divided by the composition's l
            // minus k. For example, k=0, l=100, startFrame=25 and endFrame=50 give 0.25 + 25/100 =
            // 0.5.
            end = (this.composition.l - this.composition.k);
            l = getStartProgress();
            l = (this.endFrame - this.startFrame) / end + l;
        }

        this.linearEndProgress = l;
        return this.linearEndProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) return 0.0f;

        float l = this.linearStartProgress;
        if (l != Float.MIN_VALUE) return l;

        l = this.composition.k;
        // Maps startFrame linearly as (startFrame - k) / (l - k). With k=0 and l=100,
        // startFrame=25 gives 0.25. If l equals k, the float division yields infinity or NaN.
        l = (this.startFrame - l) / (this.composition.l - l);

        this.linearStartProgress = l;
        return this.linearStartProgress;
    }

    public final boolean isHold() {
        Interpolator interpolator = this.interpolator;
        boolean bl = false;
        // True only when all three interpolator fields are null, as the Object-value and Vector2
        // constructors leave them.
        if (interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
            bl = true;
        }
        return bl;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
