// Stand-in for WorkManager's ListenableWorker (WorkManager isn't served here; androidx/activity/f_2
// runs ConstraintTrackingWorker's start): a worker with its context and parameters (the id, the input
// data, the executors and the factory that makes the delegate worker), and its asynchronous start.
package androidx.work;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import futures.ResultFuture;

public abstract class ListenableWorker {
    private final Context appContext;
    public final Parameters a;

    public ListenableWorker(Context appContext, Parameters parameters) {
        this.appContext = appContext;
        this.a = parameters;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return a.id;
    }

    public final Data getInputData() {
        return a.inputData;
    }

    public Executor getTaskExecutor() {
        return a.taskExecutor;
    }

    public Executor getBackgroundExecutor() {
        return a.backgroundExecutor;
    }

    public Factory getWorkerFactory() {
        return a.workerFactory;
    }

    /** Starts the work; the future is set to its result. */
    public abstract ResultFuture startWork();

    /** WorkerParameters: what a worker is made with. */
    public static final class Parameters {
        public final UUID id;
        public final Data inputData;
        public final Executor taskExecutor;
        public final Executor backgroundExecutor;
        public final Factory workerFactory;

        public Parameters(UUID id, Data inputData, Executor taskExecutor, Executor backgroundExecutor, Factory workerFactory) {
            this.id = id;
            this.inputData = inputData;
            this.taskExecutor = taskExecutor;
            this.backgroundExecutor = backgroundExecutor;
            this.workerFactory = workerFactory;
        }
    }

    /** Data: the worker's input, by key. */
    public static final class Data {
        public final Map<String, Object> values = new HashMap<>();

        /** The string under key, or null. */
        public String b(String key) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        }
    }

    /** WorkerFactory with its default fallback: the named worker class made by its (Context, Parameters) constructor, or null. */
    public static class Factory {
        /**
         * Unlike WorkManager's WorkerFactory, this goes straight to the reflective fallback: no
         * subclass factory is asked first, failures are not logged, and a worker already used is
         * not rejected.
         */
        public ListenableWorker a(Context appContext, String workerClassName, Parameters parameters) {
            try {
                Class<? extends ListenableWorker> type = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
                return type.getDeclaredConstructor(Context.class, Parameters.class).newInstance(appContext, parameters);
            } catch (ClassNotFoundException | ClassCastException | NoSuchMethodException | InstantiationException
                    | IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        }
    }
}
