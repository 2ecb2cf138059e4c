// Stand-in for appcompat's ActionMenuPresenter under its minified name (app/libinfo/DeferredAction
// asks whether its overflow menu shows, m(); app/network2/DataHolder's menu callbacks read its
// callback (e), its root menu (c) and record the open submenu's item id (y)).
package androidx.appcompat.widget;

public class n_2 {
    public boolean overflowShowing;
    public popup.b0_2 e;
    public popup.o_2 c;
    public int y;

    public boolean m() {
        return overflowShowing;
    }
}
