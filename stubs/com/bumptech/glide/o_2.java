// Stand-in for Glide's RequestManager under its minified name (androidx/activity/f_2 is its
// add-self-to-lifecycle runnable; Glide isn't served here): the lifecycle it follows (c), whose
// e(listener) adds a listener.
package com.bumptech.glide;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class o_2 {
    public final Lifecycle c;

    public o_2(Lifecycle lifecycle) {
        this.c = lifecycle;
    }

    /** Glide's lifecycle: the listeners told of start, stop and destroy. */
    public static class Lifecycle {
        public final Set<Object> listeners = Collections.newSetFromMap(new WeakHashMap<>());

        public void e(Object listener) {
            // Only records the listener, whereas Glide's lifecycle also tells a new listener the
            // current state at once.
            listeners.add(listener);
        }
    }
}
