// Stand-in for Room's InvalidationTracker (Room isn't served here; androidx/activity/f_2 is its
// refresh runnable): its database, whether a refresh is pending, the observers, and the statement
// that resets the modification log's invalidated flags (tableTracker). Its database: the close lock,
// the open helper, whether write-ahead logging is on, and queries.
package tracking;

import android.database.Cursor;

import androidx.appcompat.widget.y_2;

import collection.ObserverMap;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlite.DatabaseWrapper;

public class TableChangeTracker {
    public final Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverMap<Object, ObserverEntry> observerMap = new ObserverMap<>();
    public final CleanupStatement tableTracker;
    public volatile boolean initialized;

    public TableChangeTracker(Database database) {
        this.database = database;
        this.tableTracker = new CleanupStatement(database);
    }

    /** Whether the database is open; the first time, the modification log is set up. */
    public boolean ensureInitialized() {
        if (!database.isOpen()) return false;
        // Only the log table is created here; Room's setup also sets temp_store to memory, turns
        // recursive triggers on and adds triggers for observed tables.
        if (!initialized) {
            database.openHelper.getWritableDatabase().delegate.execSQL("CREATE TEMP TABLE IF NOT EXISTS "
                    + "room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            initialized = true;
        }
        return true;
    }

    /** RoomDatabase, the parts the tracker uses. */
    public static class Database {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
        public final DatabaseWrapper.OpenHelper openHelper;
        public boolean walEnabled;

        public Database(DatabaseWrapper.OpenHelper openHelper) {
            this.openHelper = openHelper;
        }

        public boolean isOpen() {
            return openHelper.getWritableDatabase().delegate.isOpen();
        }

        public Cursor query(y_2 query) {
            return openHelper.getWritableDatabase().delegate.rawQuery(query.sql, null);
        }
    }

    /** The compiled reset of the invalidated flags. */
    public static class CleanupStatement {
        private final Database database;

        public CleanupStatement(Database database) {
            this.database = database;
        }

        public void resetTriggerState() {
            database.openHelper.getWritableDatabase().delegate
                    .execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1;");
        }
    }
}
