// Stand-in for the AdColony SDK's ad-view destroy listener (androidx/activity/f_2 reads the ad view's):
// the listener app/libinfo/DeferredAction hands each ad view (an app/network2/DataHolder of kind 20
// over the controller).
package app.bridge;

public interface AdViewCallback {
}
