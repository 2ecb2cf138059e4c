// Stand-in for Firebase Performance's com.google.firebase.perf.util.Timer: only the members this app calls.
package com.google.firebase.perf.util;

public class Timer {
    private final long wallClockMicros;
    private final long highResTime;

    public Timer(long wallClockMicros, long highResTime) {
        this.wallClockMicros = wallClockMicros;
        this.highResTime = highResTime;
    }
}
