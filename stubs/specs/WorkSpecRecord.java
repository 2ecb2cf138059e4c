// Stand-in for WorkManager's WorkSpec (WorkManager isn't served here; androidx/activity/f_2): the
// stored description of one piece of work, by id.
package specs;

public class WorkSpecRecord {
    /**
     * Only the id and the worker class name are kept here; WorkManager's WorkSpec also holds the
     * work's state, input and timing.
     */
    public final String id;
    public final String workerClassName;

    public WorkSpecRecord(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
