// Stand-in for the AdColony SDK's bridge message (a module id, its parameters and a type); there
// is no AdColony controller here, so sending goes nowhere. app/bridge/DispatchTask calls the
// parameters data and the type id; app/bridge/ViewActionHandler calls them json and name.
package app.bridge;

public class BridgeMessage {
    public final int module;
    public final JsonMessage params;
    public final String type;
    public final JsonMessage data;
    public final JsonMessage json;
    public final String id;
    public final String name;

    public BridgeMessage(int module, JsonMessage params, String type) {
        this.module = module;
        this.params = params;
        this.type = type;
        this.data = params;
        this.json = params;
        this.id = type;
        this.name = type;
    }

    /** A message of type to module with empty parameters (androidx/activity/f_2's heartbeat). */
    public BridgeMessage(String type, int module) {
        this(module, new JsonMessage(), type);
    }

    /** A message whose origin and type its JSON gives (m_origin, m_type). */
    public BridgeMessage(JsonMessage params) {
        this(params.getInt("m_origin"), params, params.getString("m_type"));
    }

    /** The reply to this message, carrying data. */
    public BridgeMessage reply(JsonMessage data) {
        return withData(data);
    }

    public BridgeMessage withData(JsonMessage data) {
        return new BridgeMessage(module, data, type);
    }

    public void send() {
    }
}
