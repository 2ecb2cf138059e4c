package metrics;

/**
 * Stand-in for the generated forNumber lookup of Firebase Performance's MetricSource enum, which
 * the copied SourceVerifier calls: the constant with that wire number, or null.
 */
public final class MetricSourceLookup {
    public static MetricSource forNumber(int number) {
        for (MetricSource source : MetricSource.values()) {
            if (source.getNumber() == number) {
                return source;
            }
        }
        return null;
    }
}
