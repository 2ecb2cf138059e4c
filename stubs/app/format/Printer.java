// Stand-in for Joda-Time's period printer as the copied CompositeFormatter calls its parts.
package app.format;

import app.time.PartialTime;
import java.util.Locale;

public interface Printer {
    int calculatePrintedLength(PartialTime period, Locale locale);

    int estimatePrintedLength(PartialTime period, int stopAt, Locale locale);

    void print(StringBuffer buffer, PartialTime period, Locale locale);
}
