// Stand-in for the AdColony SDK's ad overlay view (app/bridge/DispatchTask adds it to an ad view's
// container): a plain view for its ad view.
package app.bridge;

import android.content.Context;
import android.view.View;

public class TemplateOverlay extends View {
    public final WhiteTemplateListType owner;

    public TemplateOverlay(WhiteTemplateListType owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
