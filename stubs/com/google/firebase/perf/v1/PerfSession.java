// Stand-in for Firebase Performance's PerfSession message (firebase-perf is not in the build): the
// session id; it is not sent anywhere.
package com.google.firebase.perf.v1;

public final class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
