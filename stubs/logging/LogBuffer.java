// Stand-in for the AdColony SDK's log sender (androidx/activity/f_2 flushes it): the entries not yet
// sent, the batch metadata, where they go (an app/network2/DataHolder over the log URL) and the batch
// as JSON (the metadata's fields and the entries under "logs").
package logging;

import app.bridge.LogMetadata;
import app.network2.DataHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogBuffer {
    public final List<Object> pending = new ArrayList<>();
    public LogMetadata metadata = new LogMetadata();
    public DataHolder sink;

    public String serialize(LogMetadata metadata, List<?> entries) throws JSONException {
        JSONObject batch = new JSONObject(metadata.fields.json.toString());
        JSONArray logs = new JSONArray();
        for (Object entry : entries) logs.put(String.valueOf(entry));
        batch.put("logs", logs);
        return batch.toString();
    }
}
