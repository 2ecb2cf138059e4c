// Stand-in for the AdColony SDK's editable text view (app/bridge/ViewActionHandler): an EditText with
// the bounds, font and colours a TextView.create message gives.
package app.bridge;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

public class TextViewHolder extends EditText {
    public final BridgeMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId, backgroundColor, fontColor, text;
    public int posX, posY, width, height, fontFamily, fontStyle, fontSize, alignX, alignY;

    public TextViewHolder(Context context, BridgeMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    /** AdColony's alignment code (0 start, 1 centre, 2 end) as a horizontal or vertical gravity. */
    public static int toGravity(int align, boolean horizontal) {
        switch (align) {
            case 0: return horizontal ? Gravity.LEFT : Gravity.BOTTOM;
            case 1: return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            case 2: return horizontal ? Gravity.RIGHT : Gravity.TOP;
            default: return 0;
        }
    }
}
