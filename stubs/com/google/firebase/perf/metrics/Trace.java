// Stand-in for Firebase Performance's com.google.firebase.perf.metrics.Trace: only the members this
// app calls (its minified fields as app/bridge2/TaggedHolder reads them).
package com.google.firebase.perf.metrics;

import android.os.Parcel;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    /** The trace name. */
    public final String h;
    /** The counters, by name. */
    public final Map<String, Counter> i = new ConcurrentHashMap<>();
    /** The sessions the trace ran in; writers lock the list itself. */
    public final List<PerfSession> k = Collections.synchronizedList(new ArrayList<>());
    /** The subtraces. */
    public final List<Trace> l = new ArrayList<>();
    /** When the trace started and stopped (null until then). */
    public Timer o;
    public Timer p;
    private final Map<String, String> customAttributes = new ConcurrentHashMap<>();

    /** Reads the trace name back from a parcel; {@code isDataOnly} is kept for the real signature. */
    public Trace(Parcel parcel, boolean isDataOnly) {
        // Only the name is read here; Firebase's parcel constructor also reads the counters,
        // subtraces, timers, attributes and sessions, which stay empty in this stub.
        this.h = parcel.readString();
    }

    /** A copy of the custom attributes. */
    public Map<String, String> getAttributes() {
        return new HashMap<>(customAttributes);
    }
}
