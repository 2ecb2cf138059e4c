// Stand-in for a column of the AdColony SDK's event-database table: its name and type (3 = text).
package app.bridge;

public class ColumnType {
    public final String name;
    public final int type;

    public ColumnType(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
