// Stand-in for the AdColony SDK's JSON object under its minified name (app/network2/DataHolder's
// launch response): the SDK's JSON wrapper, app.bridge.JsonMessage, with the child and string reads.
package app.bridge;

import org.json.JSONObject;

public class a1_2 extends JsonMessage {
    public a1_2() {
        super();
    }

    public a1_2(JSONObject json) {
        super(json);
    }

    /** The child object under key, or an empty one when there is none. */
    public a1_2 n(String key) {
        JSONObject child = json.optJSONObject(key);
        return new a1_2(child != null ? child : new JSONObject());
    }

    /** The string under key, or "" when there is none. */
    public String q(String key) {
        return json.optString(key);
    }
}
