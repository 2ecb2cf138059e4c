// Stand-in for the AdColony SDK's settings list holder (app/bridge/DispatchTask adds parsed settings).
package app.refresh;

import java.util.ArrayList;

public class RefreshHolder {
    public final Object modes = new ArrayList<>();
}
