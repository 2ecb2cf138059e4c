// Stand-in for a minified multi-role class (app/network2/DataHolder): kind 8 reads a font file entry's
// weight and italic flag for the best-match search; kind 17 holds a WebView's message-channel ports
// (payload); kind 18 runs the module WebView's event-messaging set-up, which has no controller here.
package i5;

public class f_2 implements q2.p_2 {
    public final Object payload;
    public final int kind;

    public f_2(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public int n(Object entry) {
        return ((p2.f_2) entry).b;
    }

    @Override
    public boolean f(Object entry) {
        return ((p2.f_2) entry).c;
    }

    public void t() {
    }
}
