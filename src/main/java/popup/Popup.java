/*
 * Contract for a popup that can be shown, dismissed, checked for visibility and asked for its list
 * view.
 */
package popup;

import androidx.appcompat.widget.x1_2;

public interface Popup
{
    public void show();

    public void dismiss();

    public boolean isShowing();

    public x1_2 getListView();
}
