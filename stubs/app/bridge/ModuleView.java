// Stand-in for the AdColony SDK's module WebView role (app/bridge/DispatchTask releases its id).
package app.bridge;

public interface ModuleView {
}
