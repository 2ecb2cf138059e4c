// Stand-in for two AdColony SDK classes under this one minified name: its JSON array wrapper
// (app/bridge/TableSerializer, JsBridge's message queue) and the page-finished task of its
// ad-session host (app/bridge page clients), which has nothing to report here.
package util;

import org.json.JSONArray;

public class CsvWriter {
    public final JSONArray array = new JSONArray();

    public CsvWriter() {
    }

    public CsvWriter(app.bridge.AdSessionHost host, int kind) {
    }

    public void add(String value) {
        synchronized (array) {
            array.put(value);
        }
    }

    public int length() {
        return array.length();
    }

    public void execute() {
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
