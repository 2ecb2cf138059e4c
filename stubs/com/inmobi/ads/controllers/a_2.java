// Stand-in for the InMobi SDK's minified ad controller a_2 (mediation partner of Google Mobile Ads),
// which isn't used here: only its log tag is read; no ad fills.
package com.inmobi.ads.controllers;

public class a_2 {
    /** The controllers' log tag. */
    public static String l() {
        return a_2.class.getSimpleName();
    }
}
