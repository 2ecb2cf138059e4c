// Stand-in for the AdColony SDK's static controller helpers (app/bridge/DispatchTask): parses a
// settings JSON and disables the SDK.
package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class Controller {
    public static RefreshMode parseJson(String text) {
        try {
            return new RefreshMode(new JsonMessage(new JSONObject(text)));
        } catch (JSONException | NullPointerException e) {
            return new RefreshMode(new JsonMessage());
        }
    }

    public static void disable() {
        app.settings.AppRuntime.getConfig().disable();
    }
}
