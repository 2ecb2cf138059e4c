package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's feature list under a minified name (a: the feature's code), as
 * app/settings/AppSettings.findHandlerByType looks one up; an unknown code is Unknown.
 */
public enum h_2 {
    Unknown(-1), Core(0);

    public final int a;

    h_2(int code) {
        this.a = code;
    }
}
