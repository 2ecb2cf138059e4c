// Stand-in for WorkManager's WorkConstraintsTracker (WorkManager isn't served here;
// androidx/activity/f_2): the work specs it tracks and whether one of them is held back by a
// constraint. No constraint controllers (battery, network, storage...) are served, so none is.
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import specs.WorkSpecRecord;

public class ConstraintsTracker {
    public final Context context;
    public final Executor taskExecutor;
    public final Object callback;
    private final List<WorkSpecRecord> tracked = new ArrayList<>();
    private final List<Controller> controllers = new ArrayList<>();

    public ConstraintsTracker(Context context, Executor taskExecutor, Object callback) {
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.callback = callback;
    }

    /** Tracks these work specs instead of the ones before. */
    public synchronized void replace(Collection<WorkSpecRecord> workSpecs) {
        // Only stores the specs. WorkManager's tracker passes them to every constraint controller
        // so that its callback hears when the constraints become met; here no callback is ever
        // made.
        tracked.clear();
        tracked.addAll(workSpecs);
    }

    /** Whether no controller holds the work back. */
    public synchronized boolean areAllConstraintsMet(String workSpecId) {
        for (Controller controller : controllers) {
            if (controller.isWorkSpecConstrained(workSpecId)) return false;
        }
        return true;
    }

    /** ConstraintController: one kind of constraint. */
    public interface Controller {
        boolean isWorkSpecConstrained(String workSpecId);
    }
}
