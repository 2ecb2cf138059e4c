// Stand-in for the AdColony SDK's banner listener (androidx/activity/f_2): the zone it asked for and
// the call when no ad fills, which does nothing unless overridden.
package app.bridge;

public class AdViewListener {
    public String zoneId;

    public void onRequestNotFilled(BridgeSupport.Zone zone) {
    }
}
