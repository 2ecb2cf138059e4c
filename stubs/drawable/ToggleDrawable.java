// Stand-in for a drawable with an on/off state under the name androidx/activity/f_2 gives it: whether
// it is active; drawing is the subclass's.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ToggleDrawable extends Drawable {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
