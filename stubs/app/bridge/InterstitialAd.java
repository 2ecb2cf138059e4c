// Stand-in for the AdColony SDK's interstitial ad as androidx/activity/f_2 closes it: the listener
// told it closed.
package app.bridge;

import ui.ViewFinder;

public class InterstitialAd {
    public ViewFinder listener;
}
