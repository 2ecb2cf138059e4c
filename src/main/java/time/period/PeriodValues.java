/*
 * Read access to a period: its type, and each stored value by position.
 */
package time.period;

public interface PeriodValues {
    PeriodType getPeriodType();

    int getValue(int i);
}
