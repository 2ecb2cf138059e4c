// Stand-in for the AdColony SDK's text or button view (app/bridge/ViewActionHandler): a Button (the
// form with a kind draws as one) placed and styled from its TextView.create message.
package app.bridge;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.FrameLayout;

public class ButtonViewHolder extends Button {
    public final BridgeMessage message;
    public final int id;
    public final AdContainer container;
    public final boolean button;

    public ButtonViewHolder(Context context, BridgeMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
        this.button = false;
        setBackground(null);
    }

    public ButtonViewHolder(Context context, BridgeMessage message, int id, AdContainer container, int kind) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
        this.button = true;
    }

    /** Places and styles the view from its message and adds it, hidden, to the container. */
    public void initialize() {
        JsonMessage p = message.json;
        FrameLayout.LayoutParams params = UiUtils.bounds(p);
        params.gravity = 0;
        setVisibility(INVISIBLE);
        container.addView(this, params);
        Typeface family = UiUtils.fontFamily(p.getInt("font_family"));
        setTypeface(family != null ? family : getTypeface(), p.getInt("font_style") & 3);
        setText(p.getString("text"));
        setTextSize((float) p.getInt("font_size"));
        setGravity(TextViewHolder.toGravity(p.getInt("align_x"), true) | TextViewHolder.toGravity(p.getInt("align_y"), false));
        if (!p.getString("background_color").equals("")) setBackgroundColor(UiUtils.parseColor(p.getString("background_color")));
        if (!p.getString("font_color").equals("")) setTextColor(UiUtils.parseColor(p.getString("font_color")));
    }
}
