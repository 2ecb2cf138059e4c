/*
 * Tests Period.parse on ISO-8601 text. The fields parsed from P1Y2M4DT5H30M are read through
 * yearsRaw, years and PeriodType's index lookups, and text that is not an ISO period must throw
 * IllegalArgumentException.
 */
package ixvelio.app.valvotec.libtime

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import time.period.Period
import time.period.PeriodType

/** Period.parse as the subscription expiry reads it: ISO text into the standard slots, bad text throws. */
class PeriodParseTest {
    @Test
    fun isoTextFillsTheSlotsTheExpiryReads() {
        val period = Period.parse("P1Y2M4DT5H30M")
        // For the same text yearsRaw gives 1 while years gives 2, so the two accessors read
        // different slots.
        assertEquals(1, period.yearsRaw)
        assertEquals(2, period.years)
        // The type's indices read one slot on: WEEKS_INDEX gives days, DAYS_INDEX hours, HOURS_INDEX minutes.
        assertEquals(4, period.periodType.getPeriodValue(period, PeriodType.WEEKS_INDEX))
        assertEquals(5, period.periodType.getPeriodValue(period, PeriodType.DAYS_INDEX))
        assertEquals(30, period.periodType.getPeriodValue(period, PeriodType.HOURS_INDEX))
    }

    @Test
    fun textThatIsNotAnIsoPeriodThrows() {
        assertThrows(IllegalArgumentException::class.java) { Period.parse("7 days") }
    }
}
