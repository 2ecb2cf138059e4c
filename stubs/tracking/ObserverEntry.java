// Stand-in for Room's InvalidationTracker.ObserverWrapper (Room isn't served here;
// androidx/activity/f_2 only reads it from the observer map): an observer and the table ids it watches.
package tracking;

public class ObserverEntry {
    public final Object observer;
    public final int[] tableIds;

    public ObserverEntry(Object observer, int[] tableIds) {
        this.observer = observer;
        this.tableIds = tableIds;
    }
}
