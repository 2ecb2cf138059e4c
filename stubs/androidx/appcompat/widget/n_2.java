// Stand-in for appcompat's ActionMenuPresenter under its minified name (app/network2/DataHolder's menu
// callbacks): its callback (e), its root menu (c) and the open submenu's item id (y); and, for
// app/libinfo/DeferredAction, whether its overflow menu shows (m()); for androidx/activity/f_2 (a
// toolbar's show-overflow runnable) showing it (n()).
package androidx.appcompat.widget;

public class n_2 {
    public popup.b0_2 e;
    public popup.o_2 c;
    public int y;
    public boolean overflowShowing;

    public boolean m() {
        return overflowShowing;
    }

    /**
     * Always true here; appcompat's returns false when no overflow can show.
     */
    public boolean n() {
        overflowShowing = true;
        return true;
    }
}
