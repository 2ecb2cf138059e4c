// Stand-in for the AdColony SDK's banner ad view as androidx/activity/f_2 destroys it: its id, its
// container (info) and the listener told when it is destroyed.
package app.bridge;

public class AdViewSession {
    public final String id;
    public final AdContainer info;
    public AdViewCallback callback;

    public AdViewSession(String id, AdContainer info) {
        this.id = id;
        this.info = info;
    }
}
