// Stand-in for Glide's ActiveResources.ResourceWeakReference under the name androidx/activity/f_2
// gives it: a weak reference to an active resource, enqueued once the resource is collected.
package events;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Holds only the referent, unlike Glide's ResourceWeakReference, which also keeps the key,
 * cacheability and resource.
 */
public class Event extends WeakReference<Object> {
    public Event(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
