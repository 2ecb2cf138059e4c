// Stand-in for appcompat's MenuItemWrapperICS, the sibling popup/MenuPresenter wraps an extended
// item in; hands on to the real one.
package popup;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import menu.ExtendedMenuItem;

public class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, ExtendedMenuItem item) {
        super(context, item);
    }
}
