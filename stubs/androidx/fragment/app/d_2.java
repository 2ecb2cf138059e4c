// Stand-in for a minified androidx class (androidx.fragment.app.d_2) that kotlin.jvm.internal.f0_2.c
// uses only as a class literal, the Completer's first tag; no members are called.
package androidx.fragment.app;

public final class d_2 {
    private d_2() {}
}
