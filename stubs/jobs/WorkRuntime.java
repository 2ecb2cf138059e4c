// Stand-in for WorkManager's WorkManagerImpl (WorkManager isn't served here; androidx/activity/f_2):
// the process's instance and its work database, here the work specs kept in memory by id. Nothing
// enqueues work in this build, so no spec is found.
package jobs;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import specs.WorkSpecRecord;

public final class WorkRuntime {
    private static volatile WorkRuntime instance;

    public final Database database = new Database();

    private WorkRuntime() {}

    /**
     * This stub ignores the context and never throws, unlike WorkManagerImpl, which throws
     * IllegalStateException when WorkManager is uninitialized and the application is no
     * Configuration.Provider.
     */
    public static WorkRuntime getInstance(Context context) {
        if (instance == null) {
            synchronized (WorkRuntime.class) {
                if (instance == null) instance = new WorkRuntime();
            }
        }
        return instance;
    }

    /** WorkDatabase: its work-spec table. */
    public static final class Database {
        private final WorkSpecDao workSpecDao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return workSpecDao;
        }
    }

    /** WorkSpecDao: work specs by id. */
    public static final class WorkSpecDao {
        private final Map<String, WorkSpecRecord> specs = new ConcurrentHashMap<>();

        public WorkSpecRecord getWorkSpec(String id) {
            return specs.get(id);
        }
    }
}
