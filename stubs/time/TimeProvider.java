package time;

/** Stand-in for Crashlytics' current-time provider, which its settings parser takes. */
public interface TimeProvider {
    long getCurrentTimeMillis();
}
