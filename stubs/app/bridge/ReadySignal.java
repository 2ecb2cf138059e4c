// Stand-in for the AdColony SDK's controller-ready flag (androidx/activity/f_2 waits on it): whether
// the controller is ready; waiters are woken on this object.
package app.bridge;

public class ReadySignal {
    public boolean ready;
}
