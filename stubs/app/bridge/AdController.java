// Stand-in for the AdColony SDK's ad controller role of its WebView (app/bridge page clients cast to it).
package app.bridge;

public interface AdController {
}
