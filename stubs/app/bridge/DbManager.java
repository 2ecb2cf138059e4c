// Stand-in for the AdColony SDK's event database manager (app/bridge/DbReadTask): the database, its
// executor and whether it is open. AdColony is never configured here, so nothing opens it.
package app.bridge;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    public SQLiteDatabase database;
    public boolean ready;

    public static DbManager instance() {
        return INSTANCE;
    }

    public void open(SQLiteDatabase database) {
        this.database = database;
        this.ready = database != null;
    }
}
