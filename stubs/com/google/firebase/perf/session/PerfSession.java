// Stand-in for Firebase Performance's com.google.firebase.perf.session.PerfSession: only the members this app calls.
package com.google.firebase.perf.session;

import android.os.Parcel;

public class PerfSession {
    private final String sessionId;

    public PerfSession(Parcel parcel) {
        this.sessionId = parcel.readString();
    }
}
