// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller under its minified name
// (androidx/activity/f_2 runs the helper's scroll step): the target vertical velocity (d), start (e),
// last-delta (f) and stop (g) times, the value at stop (h), the effective ramp-down (i) and the
// ramp-up (rampUp) in ms, and the ramp value at a time (a).
package androidx.core.widget;

public class a_2 {
    public int rampUp = 500;
    public float d;
    public long e = Long.MIN_VALUE;
    public long f;
    public long g = -1L;
    public float h;
    public int i;

    public float a(long currentTime) {
        if (currentTime < e) {
            return 0.0f;
        }
        if (g < 0 || currentTime < g) {
            return 0.5f * constrain((currentTime - e) / (float) rampUp);
        }
        return (1.0f - h) + h * constrain((currentTime - g) / (float) i);
    }

    private static float constrain(float value) {
        return value > 1.0f ? 1.0f : (value < 0.0f ? 0.0f : value);
    }
}
