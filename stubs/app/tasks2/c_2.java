package app.tasks2;

/**
 * Stand-in for OkHttp's TaskQueue (minified c_2), the type of the queue a copied Task2 belongs to:
 * only the runner it belongs to (field a), which app/tasks2/TaskWorker reads.
 */
public final class c_2 {
    public final f_2 a;

    public c_2(f_2 runner) {
        this.a = runner;
    }
}
