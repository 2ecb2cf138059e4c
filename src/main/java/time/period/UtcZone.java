/*
 * Fixed time zone with id "UTC". Every offset is zero, local-to-UTC conversions in both directions
 * return the instant unchanged, and one shared INSTANCE is exposed.
 */
package time.period;

public final class UtcZone extends DateTimeZone {

    public static final UtcZone INSTANCE = new UtcZone();

    public UtcZone() {
        super("UTC");
    }

    @Override
    public final long convertLocalToUtc(long instant) {
        return instant;
    }

    @Override
    public final long convertUtcToLocal(long instant) {
        return instant;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any UtcZone equals any other, so separately built instances compare equal to INSTANCE.
        return obj instanceof UtcZone;
    }

    @Override
    public final String getName(long instant) {
        return "UTC";
    }

    @Override
    public final int getOffset(long instant) {
        return 0;
    }

    @Override
    public final int getOffsetFromLocal(long instant) {
        return 0;
    }

    @Override
    public final int getStandardOffset(long instant) {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the id passed to the base constructor, so every instance hashes the same.
        return this.id.hashCode();
    }

    @Override
    public final boolean isFixed() {
        return true;
    }
}
