// Stand-in for Joda-Time's PeriodFormatter as app/factory/LazyFactory.buildCache gets it from
// period.PeriodFormatterBuilder.toFormatter: its printer and parser (null when it can't do that).
package format

import app.format.PeriodParser
import period.PeriodPrinter

class PeriodFormatter(val printer: PeriodPrinter?, val parser: PeriodParser?)
