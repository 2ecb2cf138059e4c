// Stand-in for two minified runnables under this one name: appcompat's CascadingMenuPopup hover
// task (app/libinfo/DeferredAction: closes the menu shown after the hovered one) and the AdColony
// SDK's feature-vector query (app/bridge/DbReadTask: reads the request's rows from the event
// database into the serializer, then counts the latch down).
package popup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.bridge.ColumnTable;
import app.bridge.ColumnType;
import app.bridge.DbSource;
import app.bridge.MessageEnvelope;
import app.bridge.TableSerializer;

public class FeatureRunnable implements Runnable {
    private final int kind;
    private Object owner;
    private MenuEntry next;
    private MenuEntryItem item;
    private MenuModel menu;
    private DbSource.Request request;
    private SQLiteDatabase database;
    private TableSerializer serializer;
    private CountDownLatch latch;

    public FeatureRunnable(Object owner, MenuEntry next, MenuEntryItem item, MenuModel menu, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    public FeatureRunnable(DbSource.Request request, SQLiteDatabase database, TableSerializer serializer,
            CountDownLatch latch) {
        this.kind = 1;
        this.request = request;
        this.database = database;
        this.serializer = serializer;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (kind == 1) {
            try {
                readFeatures();
            } finally {
                latch.countDown();
            }
            return;
        }
        // Only closes; appcompat's hover task then also performs the item's action when it is
        // enabled and has a sub menu.
        if (next != null) next.menu.close(false);
    }

    private void readFeatures() {
        ColumnTable table = new ColumnTable();
        try (Cursor cursor = database.rawQuery(request.sql, null)) {
            for (String name : cursor.getColumnNames()) table.columns.add(new ColumnType(name, 3));
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                for (int i = 0; i < cursor.getColumnCount(); i++) row.put(cursor.getColumnName(i), cursor.getString(i));
                table.rows.add(row);
            }
        }
        ArrayList<MessageEnvelope> list = new ArrayList<>();
        list.add(new MessageEnvelope(request.name, table));
        serializer.tables.put(request.name, list);
    }
}
