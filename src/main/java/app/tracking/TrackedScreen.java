/*
 * Implementers supply only getScreenName; each default call builds a new event with its own empty
 * Bundle, which the caller may fill before log().
 */
package app.tracking;

import android.os.Bundle;

/** A screen whose events are named after it: NAME_LAUNCH when shown, NAME_CLICK_CANCEL on cancel. */
public interface TrackedScreen {
    String getScreenName();

    default TrackingEvent launchEvent() {
        return new TrackingEvent(getScreenName() + "_LAUNCH", new Bundle());
    }

    default TrackingEvent cancelEvent() {
        return new TrackingEvent(getScreenName() + "_CLICK_CANCEL", new Bundle());
    }
}
