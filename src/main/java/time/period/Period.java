package time.period;

import time.base.BasePeriod;
import time.formatter.PeriodFormatter;
import time.iso.ISOPeriodFormat;
import org.joda.time.format.PeriodParser;

public final class Period extends BasePeriod {

    static {
        new Period();
    }

    public Period() {
        super(null);
    }

    public Period(MutablePeriod mutablePeriod) {
        super(mutablePeriod, null);
    }

    /**
     * Reads through the period type's index map, so an unsupported field reads as zero.
     */
    public final int getYears() {
        int i = PeriodType.YEARS_INDEX;
        return this.periodType.getPeriodValue(this, i);
    }

    public final int getYearsRaw() {
        int i = PeriodType.YEARS_INDEX;
        return this.periodType.getPeriodValue(this, 0);
    }

    public final int getMonths() {
        int i = PeriodType.MONTHS_INDEX;
        return this.periodType.getPeriodValue(this, i);
    }

    /**
     * Parses with the ISO standard formatter, and throws UnsupportedOperationException when that
     * formatter has no parser.
     */
    public static Period parse(String str) {
        PeriodFormatter periodFormatter = ISOPeriodFormat.standard();
        if ((PeriodParser) periodFormatter.parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        MutablePeriod mutablePeriod = periodFormatter.parseMutablePeriod(str);
        return new Period(mutablePeriod);
    }
}
