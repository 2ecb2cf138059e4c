// Stand-in for Joda-Time's DurationFieldType as the copied time.period classes use it: a named
// field of a period (years to millis) with the bit that PeriodType.hashCode sums.
package time.period;

public final class DurationField {
    /**
     * Only eight fields exist here; Joda-Time's DurationFieldType also has eras, centuries,
     * weekyears and halfdays.
     */
    public static final DurationField YEARS = new DurationField("years", 0);
    public static final DurationField MONTHS = new DurationField("months", 1);
    public static final DurationField WEEKS = new DurationField("weeks", 2);
    public static final DurationField DAYS = new DurationField("days", 3);
    public static final DurationField HOURS = new DurationField("hours", 4);
    public static final DurationField MINUTES = new DurationField("minutes", 5);
    public static final DurationField SECONDS = new DurationField("seconds", 6);
    public static final DurationField MILLIS = new DurationField("millis", 7);

    public final String name;
    public final int bitIndex;

    private DurationField(String name, int bitIndex) {
        this.name = name;
        this.bitIndex = bitIndex;
    }
}
