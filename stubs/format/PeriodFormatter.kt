// Stand-in for Joda-Time's PeriodFormatter as app/factory/LazyFactory.buildCache gets it from
// period.PeriodFormatterBuilder.toFormatter and converters/StringConverter reads it: its printer
// and parser (null when it can't do that), locale and parse type, and parse.
package format

import app.format.PeriodParser
import java.util.Locale
import period.PeriodPrinter
import time.base.BasePeriod
import time.period.PeriodType
import time.period.ReadablePeriod

class PeriodFormatter(
    @JvmField val printer: PeriodPrinter?,
    @JvmField val parser: PeriodParser?,
    @JvmField val locale: Locale?,
    @JvmField val periodType: PeriodType?,
) {
    constructor(printer: PeriodPrinter?, parser: PeriodParser?) : this(printer, parser, null, null)

    /** Parses the whole text into a new period of the parse type (standard when null); bad text throws IllegalArgumentException. */
    fun parse(text: String): ReadablePeriod {
        val parser = parser ?: throw UnsupportedOperationException("Parsing not supported")
        val period = object : BasePeriod(periodType) {}
        var position = parser.parseInto(period, text, 0, locale)
        if (position >= 0) {
            if (position >= text.length) return period
        } else {
            position = position.inv()
        }
        // Quotes the whole text, where Joda-Time cuts text running more than 35 characters past
        // the error to 32 of them and an ellipsis.
        throw IllegalArgumentException(
            when {
                position <= 0 -> "Invalid format: \"$text\""
                position >= text.length -> "Invalid format: \"$text\" is too short"
                else -> "Invalid format: \"$text\" is malformed at \"${text.substring(position)}\""
            }
        )
    }
}
