/*
 * Shorter names for the OK and error keys defined on Status.
 */
package app.bootstrap;

public abstract class StatusConstants {
    public static final EditorViewModel STATUS_OK = Status.STATUS_OK_KEY;

    public static final EditorViewModel STATUS_ERROR = Status.STATUS_ERROR_KEY;
}
