// Stand-in for the minified object app/network2/DataHolder's factory creates from its two parts.
package y6;

public class n_2 {
    public final r_2 first;
    public final x2.d_2 second;

    public n_2(r_2 first, x2.d_2 second) {
        this.first = first;
        this.second = second;
    }
}
