// Stand-in for the AdColony SDK's heartbeat state under a minified name (app/bridge/DispatchTask): the
// replies since the last check (a) and the timeout (b, ms).
package androidx.emoji2.text;

public class y_2 {
    public int replies;
    public long b = 30000L;

    public int a() {
        return replies;
    }
}
