// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo, the sibling the copied popup/*
// listeners read: one shown menu's window (and, for app/libinfo/DeferredAction, its menu).
package popup;

import androidx.appcompat.widget.p0_2;

public class MenuEntry {
    public final p0_2 window;
    public MenuModel menu;

    public MenuEntry(p0_2 window) {
        this.window = window;
    }
}
