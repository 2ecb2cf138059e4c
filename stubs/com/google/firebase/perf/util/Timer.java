// Stand-in for Firebase Performance's com.google.firebase.perf.util.Timer: only the members this app
// calls (a: wall-clock micros at the start; b: the high-resolution clock's micros then).
package com.google.firebase.perf.util;

public class Timer {
    public final long a;
    public final long b;

    public Timer(long wallClockMicros, long highResTime) {
        this.a = wallClockMicros;
        this.b = highResTime;
    }

    /** Microseconds elapsed since b (micros of System.nanoTime), Firebase's getDurationMicros. */
    public long a() {
        return java.util.concurrent.TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - b;
    }
}
