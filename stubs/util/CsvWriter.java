// Stand-in for two AdColony SDK classes under this one minified name: its JSON array wrapper
// (app/bridge/TableSerializer, JsBridge's message queue) and the page-finished task of its
// ad-session host (app/bridge page clients), which has nothing to report here. For
// app/libinfo/DeferredAction it also appends JSON entries and, made with a controller (kind 21), is
// the listener of a finishing ad: it counts one pending ad down and completes the launch at zero.
// app/bridge/DispatchTask adds entries and file sizes and reads the array as items.
package util;

import org.json.JSONArray;

public class CsvWriter {
    public final JSONArray array = new JSONArray();
    public final Object items = array;

    public CsvWriter() {
    }

    private app.bridge.AppConfig config;

    public CsvWriter(app.bridge.AdSessionHost host, int kind) {
    }

    public CsvWriter(app.bridge.AppConfig config, int kind) {
        this.config = config;
    }

    public CsvWriter(int kind, int unused) {
    }

    public void append(app.bridge.JsonMessage entry) {
        synchronized (array) {
            array.put(entry.json);
        }
    }

    public void invoke() {
        if (config != null && --config.pendingCount == 0) config.completeLaunch();
    }

    public void add(app.bridge.JsonMessage entry) {
        append(entry);
    }

    public void addSize(int size) {
        synchronized (array) {
            array.put(size);
        }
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
