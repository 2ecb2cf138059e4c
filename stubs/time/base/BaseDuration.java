// Stand-in for Joda-Time's BaseDuration as the copied Duration extends it: a length in
// milliseconds with its field type.
package time.base;

import org.joda.time.DurationFieldType;

public abstract class BaseDuration {
    public abstract DurationFieldType getType();

    public abstract long getMillis();
}
