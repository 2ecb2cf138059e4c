// Stand-in for the AdColony SDK's loading WebView role (app/bridge/BaseWebViewClient clears its
// loading flag).
package app.bridge;

public interface ProjectRepository2 {
    boolean getLoading();

    void setLoading(boolean loading);
}
