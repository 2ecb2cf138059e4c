/*
 * Serializes grouped column tables to JSON. The version goes under "version" and each map key
 * becomes a nested object. Each envelope in that key's list adds one entry named after the
 * envelope, which holds one comma-joined line per row. Because the map is concurrent, entries can
 * change while toJson iterates without an exception.
 */
package app.bridge;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import util.CsvWriter;

public final class TableSerializer {

    /**
     * Keys are group names and values are lists of MessageEnvelope. toJson casts to these types,
     * so any other value throws ClassCastException.
     */
    public final ConcurrentHashMap tables = new ConcurrentHashMap();
    public final int version;

    public TableSerializer(int i) {
        this.version = i;
    }

    public final JsonMessage toJson() {
        JsonMessage jsonMessageO = new JsonMessage();
        com.facebook.appevents.h_2.l(this.version, jsonMessageO, "version");
        for (Map.Entry entry : (Set<Map.Entry>) this.tables.entrySet()) {
            JsonMessage jsonMessageO2 = new JsonMessage();
            for (MessageEnvelope messageEnvelope : (ArrayList<MessageEnvelope>) entry.getValue()) {
                CsvWriter csvWriterE = com.facebook.appevents.h_2.e();
                Character chValueOf = ',';
                ColumnTable columnTable = messageEnvelope.payload;
                ArrayList arrayList = new ArrayList();
                // Each row becomes one line. Say the first column has type 3 and holds a"b, and
                // the second holds 5. The line is then "a""b",5.
                for (int i = 0; i < ((List) columnTable.rows).size(); i++) {
                    String string = null;
                    if (i >= 0 && i < ((List) columnTable.rows).size()) {
                        ContentValues contentValues = (ContentValues) ((List) columnTable.rows).get(i);
                        StringBuilder sb = new StringBuilder();
                        for (int i2 = 0; i2 < ((List) columnTable.columns).size(); i2++) {
                            int i3 = -1;
                            if (i2 >= 0 && i2 < ((List) columnTable.columns).size()) {
                                i3 = ((ColumnType) ((List) columnTable.columns).get(i2)).type;
                            }
                            // Type 3 values are wrapped in double quotes; inner quotes are
                            // doubled.
                            if (i3 == 3) {
                                sb.append("\"");
                                sb.append(String.valueOf(contentValues.get(columnTable.columnName(i2))).replace("\"", "\"\""));
                                sb.append("\"");
                            } else {
                                // Other types use getAsString, so a missing or null value is
                                // written as the text null. Type 3 also prints null, through
                                // String.valueOf.
                                sb.append(contentValues.getAsString(columnTable.columnName(i2)));
                            }
                            // A comma follows every column except the last, so lines have no
                            // trailing separator. A table with no columns gives an empty line.
                            sb.append(i2 == ((List) columnTable.columns).size() + (-1) ? "" : chValueOf);
                        }
                        string = sb.toString();
                    }
                    arrayList.add(string);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    csvWriterE.add(str);
                }
                com.facebook.appevents.h_2.i(jsonMessageO2, messageEnvelope.name, csvWriterE);
            }
            com.facebook.appevents.h_2.h(jsonMessageO, (String) entry.getKey(), jsonMessageO2);
        }
        return jsonMessageO;
    }
}
