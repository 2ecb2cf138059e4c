package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's check whether data processing is restricted (x()): then no crash
 * report is read or sent. Nothing restricts it here.
 */
public final class x_2 {
    public static volatile boolean restricted;

    private x_2() {}

    public static boolean x() {
        return restricted;
    }
}
