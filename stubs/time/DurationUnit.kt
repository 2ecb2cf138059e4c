// Stand-in for kotlin.time.DurationUnit with the TimeUnit it wraps (internal in the standard
// library), as app/factory/LazyFactory's duration conversions read it.
package time

import java.util.concurrent.TimeUnit

enum class DurationUnit(val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS)
}
