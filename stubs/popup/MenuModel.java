// Stand-in for appcompat's MenuBuilder under the name app/libinfo/DeferredAction and the popup
// listeners give it; the real one.
package popup;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
