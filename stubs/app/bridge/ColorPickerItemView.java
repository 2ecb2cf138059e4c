// Stand-in for the AdColony SDK's interstitial ad (app/libinfo/DeferredAction reads the store's
// ads): its state, ids and the listener told when it finishes.
package app.bridge;

public class ColorPickerItemView {
    public int state;
    public Object listener;
    public String adSessionId;
    public String adId;
    public String zoneId;
    public String adRequestId;
    public AdContainer container;
}
