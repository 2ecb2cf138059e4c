// Stand-in for Glide's ActiveResources under the name androidx/activity/f_2 gives it (its
// reference-queue cleaner): the queue collected resources' references arrive on, and their removal
// from the active ones (dispatch).
package events;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EventDispatcher {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Set<Event> active = Collections.synchronizedSet(new HashSet<>());

    /**
     * Only drops the reference, unlike Glide's ActiveResources, which also hands a cacheable
     * resource back to its listener.
     */
    public void dispatch(Event event) {
        active.remove(event);
        event.clear();
    }
}
