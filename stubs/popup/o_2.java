// Stand-in for appcompat's MenuBuilder under its minified name (app/network2/DataHolder's menu
// callbacks): k the root menu, c closes it (and, when asked, all its parents).
package popup;

public class o_2 {
    public boolean open = true;

    public o_2 k() {
        return this;
    }

    public void c(boolean closeAll) {
        // Ignores closeAll and tells no presenter.
        open = false;
    }
}
