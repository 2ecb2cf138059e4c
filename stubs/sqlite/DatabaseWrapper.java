// Stand-in for Room's FrameworkSQLiteDatabase (Room isn't served here; androidx/activity/f_2): the
// platform database it wraps (delegate) and its transaction calls; and its open helper, which hands
// out the wrapped writable database.
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseWrapper {
    public final SQLiteDatabase delegate;

    public DatabaseWrapper(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    /** FrameworkSQLiteOpenHelper: the platform helper, its writable database wrapped. */
    public static class OpenHelper {
        public final SQLiteOpenHelper helper;

        public OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public DatabaseWrapper getWritableDatabase() {
            // A new wrapper is made on every call; Room's open helper keeps one wrapper for as
            // long as the platform database stays the same.
            return new DatabaseWrapper(helper.getWritableDatabase());
        }
    }
}
