// Stand-in for the AdColony SDK's settings request holder under the name app/bridge/DispatchTask
// gives it: keeps the parsed settings.
package app.bridge;

public class PremiumPurchaseBinding {
    public RefreshMode data;

    public void setData(RefreshMode mode) {
        this.data = mode;
    }
}
