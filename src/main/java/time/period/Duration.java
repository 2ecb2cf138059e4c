/*
 * Duration held as a single millisecond count. getMillis returns that count unchanged, and getType
 * always reports the millisecond field type, whatever the value.
 */
package time.period;

import time.base.BaseDuration;
import time.fields.DurationFieldTypes;
import org.joda.time.DurationFieldType;

import java.io.Serializable;

public final class Duration extends BaseDuration implements Serializable {
    public final long iMillis;

    static {
        new Duration(0L);
    }

    public Duration(long j) {
        this.iMillis = j;
    }

    @Override
    public final DurationFieldType getType() {
        return DurationFieldTypes.MILLIS;
    }

    @Override
    public final long getMillis() {
        return this.iMillis;
    }
}
