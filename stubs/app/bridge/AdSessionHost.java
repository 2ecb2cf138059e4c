// Stand-in for the AdColony SDK's ad-session (OMID) host role of its WebView (app/bridge page clients).
package app.bridge;

public interface AdSessionHost {
    int getAdcModuleId();
}
