// Stand-in for androidx.activity's ComponentActivity under the minified name that the copied
// androidx/activity/c_2 (its report-fully-drawn callback) holds; the real ComponentActivity. Its
// synthetic accessor for the super class's onBackPressed (access$001, which androidx/activity/f_2's
// back fallback calls) is served but javac doesn't see synthetic members: it is called by reflection.
package androidx.activity;


public abstract class l_2 extends ComponentActivity {
    public static void access$001(l_2 activity) {
        app.semantics.TextCall.invokeDeclared(ComponentActivity.class, "access$001", new Class<?>[] {ComponentActivity.class}, null, activity);
    }
}
