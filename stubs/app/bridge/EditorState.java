// Stand-in for the AdColony SDK's ad-view request handler (app/bridge/DispatchTask): the ad store
// it creates and destroys containers in.
package app.bridge;

import androidx.appcompat.widget.g4_2;

public class EditorState {
    public final g4_2 manager;

    public EditorState(g4_2 manager) {
        this.manager = manager;
    }
}
