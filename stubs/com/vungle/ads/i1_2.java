// Stand-in for the Vungle SDK's minified class i1_2 (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package com.vungle.ads;

public class i1_2 {
}
