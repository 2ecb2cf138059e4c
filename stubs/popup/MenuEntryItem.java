// Stand-in for appcompat's MenuItemImpl under the name app/libinfo/DeferredAction gives it (the
// hovered item): whether it is enabled and opens a sub menu.
package popup;

public class MenuEntryItem {
    public boolean enabled = true;
    public MenuModel subMenu;

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
