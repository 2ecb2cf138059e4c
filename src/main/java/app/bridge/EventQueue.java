/*
 * Sends event messages over the bridge once an API key is set and the runtime reports ready, and
 * holds them in a shared list until then. send either stamps the key into the payload and posts
 * the message, or queues it. flush replays the queue under the list's lock and then empties it.
 */
package app.bridge;

import core.Globals;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public abstract class EventQueue {
    // Events wait here until the runtime has an API key and is ready.
    public static final List<JsonMessage> pending = Collections.synchronizedList(new ArrayList<JsonMessage>());

    public static void flush() {
        AppRuntime runtime = Globals.runtime();
        if (!AppRuntime.apiKey.equals("") && runtime.state.ready) {
            synchronized (pending) {
                for (JsonMessage message : pending) {
                    send(message);
                }
                // Clearing inside the same lock means no other thread can add to the list between
                // the replay and the clear.
                pending.clear();
            }
        }
    }

    public static void send(JsonMessage message) {
        AppRuntime runtime = Globals.runtime();
        if (!AppRuntime.apiKey.equals("") && runtime.state.ready) {
            JsonMessage payload = message.optObject("payload");

            if (BuildFlags.DEBUG) {
                com.facebook.appevents.h_2.j(payload, "api_key", "YOUR_API_KEY");
            } else {
                com.facebook.appevents.h_2.j(payload, "api_key", AppRuntime.apiKey);
            }

            try {
                // The payload is taken out and put back under the message's JSON lock. A
                // JSONException is only printed, and the message is still sent.
                message.remove("payload");
                synchronized (message.json) {
                    message.json.put("payload", payload.json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new BridgeMessage(1, message, "AdColony.log_event").send();
        } else {
            synchronized (pending) {
                // At most 200 messages are held. Later ones are dropped without notice until a
                // flush succeeds.
                if (200 > pending.size()) {
                    pending.add(message);
                }
            }
        }
    }
}
