package suggestedevents;

import java.util.LinkedHashMap;

/** Stand-in for the Facebook SDK's suggested-events prediction history: the event each view path was mapped to. */
public final class PredictionHistory {
    public static final PredictionHistory INSTANCE = new PredictionHistory();
    public static final LinkedHashMap<String, String> eventsByPath = new LinkedHashMap<>();

    private PredictionHistory() {}
}
