package com.facebook.internal;

import java.util.HashMap;

/** Stand-in for the Facebook SDK's logger: e, the strings to replace in logged text (access tokens). */
public final class p_2 {
    public static final HashMap<String, String> e = new HashMap<>();

    private p_2() {}
}
