// Stand-in for the AdColony SDK's event-database table (app/bridge/MessageEnvelope,
// TableSerializer): its columns and rows.
package app.bridge;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class ColumnTable {
    public final List<ColumnType> columns = new ArrayList<>();
    public final List<ContentValues> rows = new ArrayList<>();

    public String columnName(int index) {
        return columns.get(index).name;
    }
}
