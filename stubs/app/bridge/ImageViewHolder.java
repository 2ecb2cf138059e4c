// Stand-in for the AdColony SDK's image view (app/bridge/ViewActionHandler): an ImageView with the
// bounds and options an ImageView.create message gives.
package app.bridge;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewHolder extends ImageView {
    public final BridgeMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId, filepath;
    public int posX, posY, width, height;
    public boolean dpi, invertY, wrapContent;

    public ImageViewHolder(Context context, BridgeMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }
}
