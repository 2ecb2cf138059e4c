// Stand-in for the InMobi SDK's minified ad controller e_2 (mediation partner of Google Mobile Ads),
// which isn't used here: only named in log text; no ad fills.
package com.inmobi.ads.controllers;

public class e_2 {
}
