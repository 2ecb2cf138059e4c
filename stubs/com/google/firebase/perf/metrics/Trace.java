// Stand-in for Firebase Performance's com.google.firebase.perf.metrics.Trace: only the members this app calls.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Trace {
    private final String name;

    /** Reads the trace name back from a parcel; {@code isDataOnly} is kept for the real signature. */
    public Trace(Parcel parcel, boolean isDataOnly) {
        this.name = parcel.readString();
    }
}
