/*
 * Marker subtype of PeriodValues that adds no members of its own.
 */
package time.period;

public interface ReadablePeriod extends PeriodValues {}
