package suggestedevents;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Facebook SDK's suggested-events rules: the events logged locally and those sent for prediction (none configured here). */
public final class SuggestedEventsRules {
    public static final SuggestedEventsRules INSTANCE = new SuggestedEventsRules();
    public static final Set<String> productionEvents = new HashSet<>();
    public static final Set<String> eligibleEvents = new HashSet<>();

    private SuggestedEventsRules() {}
}
