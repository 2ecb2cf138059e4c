// Stand-in for Unity Ads's minified class ShowOperationState (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void a(ShowOperationState t, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState s) {}
    public static void b(ShowOperationState t, String s) {}
}
