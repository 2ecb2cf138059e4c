// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener under its minified name (the
// listener app/libinfo/DeferredAction reads from a menu view).
package androidx.appcompat.widget;

public interface q_2 {
}
