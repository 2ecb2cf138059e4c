// Stand-in for Joda-Time's ISOPeriodFormat as the copied Period calls it: the ISO 8601 period
// format (PnYnMnWnDTnHnMnS), built on the real Joda-Time formatter.
package time.iso;

import time.formatter.PeriodFormatter;

public final class ISOPeriodFormat {
    private static PeriodFormatter standard;

    private ISOPeriodFormat() {}

    public static PeriodFormatter standard() {
        if (standard == null) {
            standard = new PeriodFormatter(org.joda.time.format.ISOPeriodFormat.standard());
        }
        return standard;
    }
}
