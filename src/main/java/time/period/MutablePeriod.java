/*
 * Mutable period whose values can be overwritten from another MutablePeriod. Fields are matched by
 * identity, so the source and target may use different period types. clone delegates to the
 * inherited copy.
 */
package time.period;

import text.ErrorThrower;
import time.base.BasePeriod;

public final class MutablePeriod extends BasePeriod implements ReadablePeriod, Cloneable {
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Turns the checked exception into an unchecked error, so callers of clone need no
            // handler.
            throw new InternalError("Clone error");
        }
    }

    public final void copyValuesFrom(MutablePeriod mutablePeriod) {
        boolean z;
        int[] iArr = this.values;
        // A null source resets every value to zero.
        if (mutablePeriod == null) {
            System.arraycopy(new int[size()], 0, iArr, 0, iArr.length);
        } else {
            int[] iArr2 = new int[size()];
            int size = mutablePeriod.size();
            for (int i = 0; i < size; i++) {
                DurationField type = mutablePeriod.getPeriodType().iTypes[i];
                int value = mutablePeriod.getValue(i);
                DurationField[] durationFieldArr = getPeriodType().iTypes;
                int length = durationFieldArr.length;
                int i2 = 0;
                // Linear search, by identity, for the source field's position in this period's
                // type. On a match, i2 holds that position.
                while (true) {
                    if (i2 >= length) {
                        z = false;
                        break;
                    } else if (durationFieldArr[i2] == type) {
                        z = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (!z) {
                    // A field this type lacks is dropped only when its value is zero. For example,
                    // copying 2 weeks into a type without weeks throws, while 0 weeks is simply
                    // ignored.
                    if (value != 0) {
                        throw new IllegalArgumentException(ErrorThrower.buildMessage(new StringBuilder("Period does not support field '"), type.name, "'"));
                    }
                } else {
                    iArr2[i2] = value;
                }
            }
            // Values are built in a scratch array first, so if the loop throws, this period's
            // values are left unchanged.
            System.arraycopy(iArr2, 0, iArr, 0, iArr.length);
        }
    }

    public MutablePeriod() {
        super(null);
    }
}
