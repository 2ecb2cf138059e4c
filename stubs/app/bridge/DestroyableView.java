// Stand-in for the AdColony SDK's ad view (app/libinfo/DeferredAction waits for each to be
// destroyed): the listener is called at once when it is already destroyed.
package app.bridge;

public interface DestroyableView {
    void setOnDestroyListenerOrCall(Object listener);
}
