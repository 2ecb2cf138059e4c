/*
 * Builds, but does not send, the event for the given field type.
 */
package app.tracking;

/** A screen that logs which input field the user edits. */
public interface InputTracker {
    TrackingEvent clickEvent(String fieldType);
}
