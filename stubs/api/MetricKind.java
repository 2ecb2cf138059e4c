package api;

import com.google.protobuf.Internal;

/** Stand-in for Google API's MetricDescriptor.MetricKind protobuf enum (the values app/settings/AppSettings names). */
public enum MetricKind implements Internal.EnumLite {
    /**
     * Unlike the generated protobuf enum, this has no UNRECOGNIZED value for numbers it doesn't
     * know.
     */
    METRIC_KIND_UNSPECIFIED(0),
    GAUGE(1),
    DELTA(2),
    CUMULATIVE(3);

    private final int value;

    MetricKind(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
