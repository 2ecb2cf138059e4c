/*
 * Describes which duration fields a period holds. iTypes lists the fields in storage order, and
 * iIndices maps a fixed slot number to a storage position, or to -1 when the slot is absent.
 * getStandard builds and caches the eight-field type. equals and hashCode depend only on the field
 * list, never the name.
 */
package time.period;

import text.ErrorThrower;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class PeriodType implements Serializable {
    public static PeriodType cachedNone;
    public static PeriodType cachedStandard;
    public static final int DAYS_INDEX = 4;
    public static final int HOURS_INDEX = 5;
    /**
     * Slot-to-position map read by getPeriodValue; -1 marks a slot this type does not hold.
     */
    public final int[] iIndices;
    public final DurationField[] iTypes;
    public final String iName;
    public static final int MONTHS_INDEX = 2;
    public static final int WEEKS_INDEX = 3;
    public static final int YEARS_INDEX = 1;

    static {
        new HashMap<>(32);
    }

    public PeriodType(String str, DurationField[] durationFieldArr, int[] iArr) {
        this.iName = str;
        this.iTypes = durationFieldArr;
        this.iIndices = iArr;
    }

    public static PeriodType getStandard() {
        // Built on the first call and kept in cachedStandard for later calls. In this type, each
        // slot maps to the position with the same number.
        PeriodType periodType = cachedStandard;
        if (periodType != null) {
            return periodType;
        }
        PeriodType periodType2 = new PeriodType("Standard", new DurationField[]{DurationField.YEARS, DurationField.MONTHS, DurationField.WEEKS, DurationField.DAYS, DurationField.HOURS, DurationField.MINUTES, DurationField.SECONDS, DurationField.MILLIS}, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
        cachedStandard = periodType2;
        return periodType2;
    }

    public final int getPeriodValue(PeriodValues periodValues, int i) {
        // An absent slot reads as zero instead of raising an error.
        int i2 = this.iIndices[i];
        return i2 == -1 ? 0 : periodValues.getValue(i2);
    }

    public final boolean isSupported(DurationField durationField) {
        DurationField[] durationFieldArr = this.iTypes;
        int length = durationFieldArr.length;
        boolean z = false;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (durationFieldArr[i] == durationField) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            z = true;
        }
        return z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodType)) {
            return false;
        }
        // Order-sensitive and name-blind: two types listing the same fields in the same order are
        // equal even under different names.
        return Arrays.equals(this.iTypes, ((PeriodType) obj).iTypes);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = 0;
        while (true) {
            DurationField[] durationFieldArr = this.iTypes;
            if (i >= durationFieldArr.length) {
                return i2;
            }
            // Each field adds 2 to the power of its bitIndex. For example, fields with bitIndex 0
            // and 3 give 1+8=9, whatever their order.
            i2 += 1 << durationFieldArr[i].bitIndex;
            i++;
        }
    }

    @Override
    public final String toString() {
        return ErrorThrower.buildMessage(new StringBuilder("PeriodType["), this.iName, "]");
    }
}
