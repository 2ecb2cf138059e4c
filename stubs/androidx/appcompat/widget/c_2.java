// Stand-in for the popup window type that popup/MenuPresenter's layout-listener factory takes
// (only named there).
package androidx.appcompat.widget;

public class c_2 {
}
