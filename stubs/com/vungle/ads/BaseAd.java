// Stand-in for the Vungle SDK's base ad (see com.vungle.ads.d1_2): the ad its listener callbacks
// name; no ad loads here.
package com.vungle.ads;

public abstract class BaseAd {
}
