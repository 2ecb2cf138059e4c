// Stand-in for a minified multi-role lambda class (app/network2/DataHolder): kind 8 reads a font's
// weight and italic flag for the best-match search; kind 21 is the AdColony controller download's
// listener (there is no AdColony server here).
package ud;

public class c_2 implements q2.p_2 {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int n(Object font) {
        return ((v2.h_2) font).b;
    }

    @Override
    public boolean f(Object font) {
        return ((v2.h_2) font).c;
    }
}
