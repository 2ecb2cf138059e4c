// Stand-in for the holder of Joda-Time's duration field types that the copied Duration reads;
// the types themselves are the real Joda-Time ones.
package time.fields;

import org.joda.time.DurationFieldType;

public final class DurationFieldTypes {
    public static final DurationFieldType MILLIS = DurationFieldType.millis();

    private DurationFieldTypes() {}
}
