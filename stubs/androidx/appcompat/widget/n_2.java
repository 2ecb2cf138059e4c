// Stand-in for appcompat's ActionMenuPresenter under its minified name (app/libinfo/DeferredAction
// asks whether its overflow menu shows, m()).
package androidx.appcompat.widget;

public class n_2 {
    public boolean overflowShowing;

    public boolean m() {
        return overflowShowing;
    }
}
