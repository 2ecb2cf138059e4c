/*
 * Protobuf enum of metric sources. getNumber returns the wire number fixed for each constant: 0
 * for SOURCE_UNKNOWN and 1 for FL_LEGACY_V1.
 */
package metrics;

import com.google.protobuf.Internal;

public enum MetricSource implements Internal.EnumLite {
    SOURCE_UNKNOWN(0),
    FL_LEGACY_V1(1);
    
    public final int number;

    MetricSource(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
