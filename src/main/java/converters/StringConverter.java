/*
 * Parses a period string into a target period through a formatter from LazyFactory. It zeroes the
 * target first and throws when the text is not fully consumed.
 */
package converters;

import app.format.PeriodParser;
import period.PeriodPrinter;
import time.base.BasePeriod;
import format.PeriodFormatter;
import util.Strings;
import java.util.Locale;
import app.factory.LazyFactory;
import org.joda.time.DurationFieldType;
import time.period.MutablePeriod;
import time.period.PeriodType;
import time.period.ReadablePeriod;

public final class StringConverter extends AbstractConverter implements ParsingConverter {

    public static final StringConverter instance = new StringConverter();

    @Override
    public final void parseInto(ReadablePeriod period, MutablePeriod source, DurationFieldType fieldType) {

        // The source parameter carries the String despite its declared type; the cast through
        // Object makes any other value fail with ClassCastException.
        String str = (String) (Object) source;
        PeriodFormatter formatter = LazyFactory.Companion.buildCache();
        MutablePeriod mp = (MutablePeriod) period;
        // Reset all values before parsing
        int[] cleared = new int[mp.size()];
        int[] values = mp.values;
        System.arraycopy(cleared, 0, values, 0, values.length);
        Object parser = formatter.parser;
        // This check comes after the clearing, so a formatter without a parser leaves the target
        // zeroed when it throws.
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        // The result is the position where parsing stopped. Example: for a 6-character string, 6
        // passes; 4 throws Invalid format; a negative value first goes through the branch below.
        int parsedLength = ((PeriodParser) parser)
                .parseInto(period, str, 0, (Locale) formatter.locale);

        if (parsedLength < str.length()) {
            // On a negative result, parse is called on a formatter rebuilt with the period's own
            // type if that differs from the formatter's, and its return value is discarded. If
            // parse returns, the generic Invalid format error follows.
            if (parsedLength < 0) {
                BasePeriod basePeriod = (BasePeriod) period;
                PeriodType formatterType = (PeriodType) formatter.periodType;
                PeriodType periodType = basePeriod.periodType;
                (periodType != formatterType
                        ? new PeriodFormatter((PeriodPrinter) formatter.printer, (PeriodParser) formatter.parser,
                                (Locale) formatter.locale, periodType)
                        : formatter).parse(str);
            }
            throw new IllegalArgumentException(Strings.concat("Invalid format: \"", str, '"'));
        }
    }

    @Override
    public final Class getJavaType() {
        return String.class;
    }
}
