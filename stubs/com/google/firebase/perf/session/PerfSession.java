// Stand-in for Firebase Performance's com.google.firebase.perf.session.PerfSession: only the members this app calls.
package com.google.firebase.perf.session;

import android.os.Parcel;

import java.util.List;

public class PerfSession {
    private final String sessionId;

    public PerfSession(Parcel parcel) {
        this.sessionId = parcel.readString();
    }

    /** The sessions as their proto messages, in order (Firebase's buildAndSort); null when there are none. */
    public static com.google.firebase.perf.v1.PerfSession[] b(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] result = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        // The list order is kept as it is; Firebase's buildAndSort also moves the first verbose
        // session to the front.
        for (int i = 0; i < result.length; i++) {
            result[i] = new com.google.firebase.perf.v1.PerfSession(sessions.get(i).sessionId);
        }
        return result;
    }
}
