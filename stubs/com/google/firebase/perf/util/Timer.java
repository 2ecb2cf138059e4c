// Stand-in for Firebase Performance's com.google.firebase.perf.util.Timer: only the members this app calls.
package com.google.firebase.perf.util;

public class Timer {
    private final long wallClockMicros;
    private final long highResTime;

    public Timer(long wallClockMicros, long highResTime) {
        this.wallClockMicros = wallClockMicros;
        this.highResTime = highResTime;
    }

    /** Microseconds elapsed since highResTime (micros of System.nanoTime), Firebase's getDurationMicros. */
    public long a() {
        return java.util.concurrent.TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - highResTime;
    }
}
