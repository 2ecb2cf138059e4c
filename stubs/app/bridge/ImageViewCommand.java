// Stand-in for the AdColony SDK's image-view commands (app/bridge/ViewActionHandler registers one per
// kind): 0 set visible, 1 set bounds, 2 set image (a file path).
package app.bridge;

import android.net.Uri;

import java.io.File;

public class ImageViewCommand implements MessageListener {
    public final ImageViewHolder view;
    public final int kind;

    public ImageViewCommand(ImageViewHolder view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void handleMessage(BridgeMessage message) {
        JsonMessage p = message.json;
        if (p.getInt("id") != view.id) return;
        switch (kind) {
            case 0: view.setVisibility(UiUtils.visibility(p)); break;
            case 1:
                view.setLayoutParams(UiUtils.bounds(p));
                break;
            default: view.setImageURI(Uri.fromFile(new File(p.getString("filepath")))); break;
        }
    }
}
