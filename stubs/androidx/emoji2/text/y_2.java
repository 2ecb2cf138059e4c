// Stand-in for the AdColony SDK's heartbeat state under a minified name (app/bridge/DispatchTask): the
// replies since the last check (a) and the timeout (b, ms), which androidx/activity/f_2 gives it.
package androidx.emoji2.text;

public class y_2 {
    public int replies;
    public long b = 30000L;

    public y_2() {
    }

    public y_2(long timeoutMs) {
        this.b = timeoutMs;
    }

    public int a() {
        return replies;
    }
}
