// Stand-in for androidx.activity's ComponentActivity under the minified name that the copied
// androidx/activity/c_2 (its report-fully-drawn callback) holds; the real ComponentActivity.
package androidx.activity;

public abstract class l_2 extends ComponentActivity {
}
