// Stand-in for the AdColony SDK's JSON object wrapper (app/bridge pieces): a JSONObject and the
// reads they call.
package app.bridge;

import org.json.JSONObject;

public class JsonMessage {
    public final JSONObject json;

    public JsonMessage() {
        this(new JSONObject());
    }

    public JsonMessage(JSONObject json) {
        this.json = json;
    }

    public JsonMessage optObject(String key) {
        JSONObject value = json.optJSONObject(key);
        return new JsonMessage(value != null ? value : new JSONObject());
    }

    public void remove(String key) {
        synchronized (json) {
            json.remove(key);
        }
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean getColor(String key) {
        return json.optBoolean(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
