// Stand-in for Joda-Time's PeriodParser interface, the parsing element of a period formatter
// (app/factory/LazyFactory, period.PeriodFormatterBuilder).
package app.format

import java.util.Locale
import time.period.ReadablePeriod

interface PeriodParser {
    /** Parses text from position into period; the new position, or its complement (~) where parsing failed. */
    fun parseInto(period: ReadablePeriod, text: String, position: Int, locale: Locale?): Int
}
