// Stand-in for the AdColony SDK's static entry (app/bridge/DispatchTask, ViewActionHandler): whether
// it is configured (never here), its controller and context, and the registry of bridge-message
// listeners by message type (its map, for app.bridge.MessageRouter).
package app.settings;

import android.content.Context;

import androidx.appcompat.widget.g4_2;

import app.bridge.Ac2Controller;
import app.bridge.BridgeMessage;
import app.bridge.MessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppRuntime {
    public static Context appContext;
    public static Context context;
    private static final Ac2Controller CONFIG = new Ac2Controller();
    private static final Controller CONTROLLER = new Controller();
    private static final Map<String, List<MessageListener>> LISTENERS = new HashMap<>();

    private AppRuntime() {}

    public static boolean isInitialized() {
        return false;
    }

    public static Ac2Controller getConfig() {
        return CONFIG;
    }

    public static Controller getController() {
        return CONTROLLER;
    }

    public static Map<String, List<MessageListener>> listeners() {
        return LISTENERS;
    }

    public static void registerAction(String type, MessageListener listener) {
        addListener(type, listener);
    }

    public static void addListener(String type, MessageListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.computeIfAbsent(type, k -> new ArrayList<>()).add(listener);
        }
    }

    /** Hands a message to each listener of its type. */
    public static void deliver(BridgeMessage message) {
        List<MessageListener> listeners;
        synchronized (LISTENERS) {
            listeners = new ArrayList<>(LISTENERS.getOrDefault(message.type, new ArrayList<>()));
        }
        for (MessageListener listener : listeners) {
            listener.handleMessage(message);
        }
    }

    /** The controller's display, error reporter and message logger. */
    public static class Controller {
        private final Object display = new Object();
        private final app.bridge.DeferredLogger errorReporter = new app.bridge.DeferredLogger();
        private final g4_2 logger = new g4_2();

        public Object getDisplay() {
            return display;
        }

        public app.bridge.DeferredLogger getErrorReporter() {
            return errorReporter;
        }

        public g4_2 getLogger() {
            return logger;
        }
    }
}
