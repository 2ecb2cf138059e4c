// Stand-in for the ad SDK adapter's dispatch group of signal requests (ads/query): a count of
// requests still open and the callback that runs when it drops to zero; callers lock it.
package dispatch;

public class ArgumentsKt {
    public int count;
    public Object callback;

    public ArgumentsKt(int count, Runnable callback) {
        this.count = count;
        this.callback = callback;
    }
}
