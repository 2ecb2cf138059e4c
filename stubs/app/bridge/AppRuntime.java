// Stand-in for the AdColony SDK's runtime (app/bridge/EventQueue, app/libinfo/DeferredAction): the
// API key it was configured with, whether it is ready, its logger (to Timber), its ad store and its
// session manager. AdColony is never configured here, so the store stays empty.
package app.bridge;

import androidx.appcompat.widget.g4_2;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class AppRuntime {
    public static String apiKey = "";

    public final State state = new State();
    private final Logger logger = new Logger();
    private final g4_2 adStore = new g4_2();
    private final SessionManager sessionManager = new SessionManager();

    public AppRuntime() {
        adStore.c = new ConcurrentHashMap<String, ColorPickerItemView>();
        adStore.f = new ConcurrentHashMap<String, DestroyableView>();
    }

    public Logger logger() {
        return logger;
    }

    public g4_2 adStore() {
        return adStore;
    }

    public SessionManager sessionManager() {
        return sessionManager;
    }

    public static class State {
        public boolean ready;
    }

    public static class Logger {
        public void log(String message, int type, int level, boolean report) {
            if (level == 0) Timber.e(message);
            else Timber.d(message);
        }
    }

    public static class SessionManager {
        public String lastRedirectSession;

        public void notifyRedirect(String adSessionId) {
            lastRedirectSession = adSessionId;
        }
    }
}
