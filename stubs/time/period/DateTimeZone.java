// Stand-in for Joda-Time's DateTimeZone as the copied UtcZone extends it: the zone id and the
// offset and conversion methods a zone answers.
package time.period;

public abstract class DateTimeZone {
    public final String id;

    protected DateTimeZone(String id) {
        this.id = id;
    }

    public abstract long convertLocalToUtc(long instant);

    public abstract long convertUtcToLocal(long instant);

    public abstract String getName(long instant);

    public abstract int getOffset(long instant);

    public abstract int getOffsetFromLocal(long instant);

    public abstract int getStandardOffset(long instant);

    public abstract boolean isFixed();
}
