// Stand-in for the receiver of analytics events (minified; app/bridge2/TaggedHolder hands it the
// "events" extra of a message).
package messaging;

public interface EventsHandler {
    void handleEvents(String events);
}
