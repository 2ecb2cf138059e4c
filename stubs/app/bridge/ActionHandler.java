// Stand-in for the AdColony SDK's bridge-message handler type (app/bridge/DispatchTask keeps a
// container's handlers in a list of these).
package app.bridge;

public interface ActionHandler {
}
