// Stand-in for the AdColony SDK's settings consumer under the name app/bridge/DispatchTask gives it:
// keeps the last parsed settings.
package app.ui;

import app.bridge.RefreshMode;

public class ViewFinder {
    public RefreshMode mode;

    public void update(RefreshMode mode) {
        this.mode = mode;
    }
}
