package crashsettings;

import org.json.JSONException;
import org.json.JSONObject;

import time.TimeProvider;

/** Stand-in for Crashlytics' settings JSON transform: settings from the server's JSON. */
public interface SettingsParser {
    Settings parseSettings(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
