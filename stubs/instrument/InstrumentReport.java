package instrument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's instrument report read from its file: valid when the JSON holds a
 * stack trace and a timestamp; its string is the JSON that goes into the upload.
 */
public final class InstrumentReport {
    public final File file;
    public final JSONObject json;
    public final long timestamp;

    public InstrumentReport(File file) {
        this.file = file;
        JSONObject parsed = null;
        try {
            parsed = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
        }
        this.json = parsed;
        this.timestamp = parsed == null ? 0 : parsed.optLong("timestamp", 0);
    }

    public boolean isValid() {
        return json != null && json.has("callstack") && timestamp > 0;
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }
}
