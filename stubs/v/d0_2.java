// Stand-in for a constant of Compose foundation's gestures package under its minified name
// (app/content/DispatchLambda hands v to u0.l_2.a; what it stands for isn't in the tree).
package v;

public final class d0_2 {
    public static final d0_2 v = new d0_2();

    private d0_2() {
    }
}
