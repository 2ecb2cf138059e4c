// Stand-in for the AdColony SDK's ad container view (app/libinfo/DeferredAction reads its id).
package app.bridge;

public class AdContainer {
    public int containerId;
}
