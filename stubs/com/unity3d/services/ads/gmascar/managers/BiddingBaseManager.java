// Stand-in for Unity Ads's minified class BiddingBaseManager (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager t, String s) {}
    public static void c(BiddingBaseManager t, com.unity3d.services.ads.gmascar.models.BiddingSignals s) {}
}
