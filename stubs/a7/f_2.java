// Stand-in for a minified object that app/network2/DataHolder's no-argument form holds, made with its
// owner.
package a7;

public class f_2 {
    public final Object owner;

    public f_2(Object owner) {
        this.owner = owner;
    }
}
