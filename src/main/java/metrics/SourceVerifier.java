/*
 * Protobuf enum verifier that accepts a number only when MetricSourceLookup.forNumber finds a
 * constant for it, so any unmapped number is reported as out of range.
 */
package metrics;

import com.google.protobuf.Internal;

public final class SourceVerifier implements Internal.EnumVerifier {
    public static final SourceVerifier INSTANCE = new SourceVerifier();

    @Override
    public final boolean isInRange(int newNumber) {
        return MetricSourceLookup.forNumber(newNumber) != null;
    }
}
