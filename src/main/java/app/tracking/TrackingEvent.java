/*
 * Both fields are final, but the Bundle stays mutable, so changes made before log() are sent with
 * the event.
 */
package app.tracking;

import android.os.Bundle;

/** An analytics event with its parameters; log() sends it. */
public final class TrackingEvent {
    public final String name;
    public final Bundle params;

    public TrackingEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    public void log() {
        lb.Analytics.instance().getClient().zzy(name, params);
    }
}
