// Stand-in for androidx.customview's ViewDragHelper under the name androidx/activity/f_2 gives it (its
// set-idle runnable): the drag state (0 idle, 1 dragging, 2 settling).
package drag;

public class DragController {
    public int state;

    /**
     * Only stores the state, unlike ViewDragHelper's setDragState, which also tells its callback
     * of a change.
     */
    public void setState(int state) {
        this.state = state;
    }
}
