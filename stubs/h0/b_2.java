// Stand-in for a minified pair holder (app/network2/DataHolder's factory): the two parts (c, d) of
// what it creates.
package h0;

public class b_2 {
    public final Object c;
    public final Object d;

    public b_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
