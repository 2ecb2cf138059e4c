package logs;

/** Stand-in for a log-store interface that app/settings/AppSettings implements (reset, its name, an event with its id). */
public interface LogStore {
    void reset();

    String getName();

    void onEvent(long id, String message);
}
