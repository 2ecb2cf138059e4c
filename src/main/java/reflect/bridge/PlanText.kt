/*
 * formatCycles builds on formatPeriod: the period phrase is passed as the second format argument
 * of the cycles plural.
 */
package reflect.bridge

import android.content.res.Resources
import ixvelio.app.valvotec.R

/** Plan texts: an ISO 8601 period ("P1W", "P3M", "P1Y") as words, and a count of billing cycles. */
object PlanText {
    @JvmStatic
    fun formatPeriod(resources: Resources, period: String): String {
        // A period that cannot be parsed is returned unchanged as the text.
        val p = runCatching { java.time.Period.parse(period) }.getOrNull() ?: return period
        return when {
            p.years > 0 -> resources.getQuantityString(R.plurals.plan_period_year, p.years, p.years)
            p.months > 0 -> resources.getQuantityString(R.plurals.plan_period_month, p.months, p.months)
            // Weeks parse to days, so P2W becomes 14 days and shows as 2 weeks. P10D is not a
            // multiple of 7, so it shows as days, and P0D gives 0 days.
            p.days % 7 == 0 && p.days > 0 -> resources.getQuantityString(R.plurals.plan_period_week, p.days / 7, p.days / 7)
            else -> resources.getQuantityString(R.plurals.plan_period_day, p.days, p.days)
        }
    }

    @JvmStatic
    fun formatCycles(resources: Resources, period: String, cycles: Int): String =
        resources.getQuantityString(R.plurals.plan_cycles, cycles, cycles, formatPeriod(resources, period))
}
