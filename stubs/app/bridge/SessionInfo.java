// Stand-in for the AdColony SDK's OMID session (app/bridge/DispatchTask): its type and id.
package app.bridge;

public class SessionInfo {
    public int sessionType;
    public String sessionId = "";
}
