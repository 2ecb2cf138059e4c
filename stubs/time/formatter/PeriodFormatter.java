// Stand-in for Joda-Time's PeriodFormatter as the copied Period reads it (its parser and
// parseMutablePeriod into the tree's MutablePeriod); the parsing is the real Joda-Time formatter's.
package time.formatter;

import time.period.MutablePeriod;

public final class PeriodFormatter {
    public final org.joda.time.format.PeriodFormatter formatter;
    public final org.joda.time.format.PeriodParser parser;

    public PeriodFormatter(org.joda.time.format.PeriodFormatter formatter) {
        this.formatter = formatter;
        this.parser = formatter.getParser();
    }

    /** Parses the whole text into a period of the standard type; bad text throws IllegalArgumentException. */
    public MutablePeriod parseMutablePeriod(String text) {
        int[] parsed = formatter.parsePeriod(text).getValues();
        MutablePeriod period = new MutablePeriod();
        System.arraycopy(parsed, 0, period.values, 0, parsed.length);
        return period;
    }
}
