// Stand-in for the AdColony SDK's text-view commands (app/bridge/ViewActionHandler registers one per
// kind): 0 align, 1 set visible, 2 set bounds, 3 font colour, 4 background colour, 5 typeface,
// 6 font size, 7 font style, 8 get text (replied), 9 set text.
package app.bridge;

import android.graphics.Typeface;

public class TextViewCommand implements MessageListener {
    public final TextViewHolder view;
    public final int kind;

    public TextViewCommand(TextViewHolder view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void handleMessage(BridgeMessage message) {
        JsonMessage p = message.json;
        if (p.getInt("id") != view.id) return;
        switch (kind) {
            case 0: view.setGravity(TextViewHolder.toGravity(p.getInt("x"), true) | TextViewHolder.toGravity(p.getInt("y"), false)); break;
            case 1: view.setVisibility(UiUtils.visibility(p)); break;
            case 2:
                view.setLayoutParams(UiUtils.bounds(p));
                break;
            case 3: view.setTextColor(UiUtils.parseColor(p.getString("font_color"))); break;
            case 4: view.setBackgroundColor(UiUtils.parseColor(p.getString("background_color"))); break;
            case 5:
                Typeface family = UiUtils.fontFamily(p.getInt("font_family"));
                if (family != null) view.setTypeface(family);
                break;
            case 6: view.setTextSize((float) p.getInt("font_size")); break;
            case 7: view.setTypeface(view.getTypeface(), p.getInt("font_style") & 3); break;
            case 8:
                JsonMessage reply = new JsonMessage();
                com.facebook.appevents.h_2.j(reply, "text", view.getText().toString());
                message.reply(reply).send();
                break;
            default: view.setText(p.getString("text")); break;
        }
    }
}
