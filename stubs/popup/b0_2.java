// Stand-in for appcompat's MenuPresenter.Callback under its minified name (app/network2/DataHolder):
// c is told a menu closed, k that a submenu opens.
package popup;

public interface b0_2 {
    void c(o_2 menu, boolean allMenusAreClosing);

    boolean k(o_2 subMenu);
}
