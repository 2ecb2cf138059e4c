package api;

import com.google.protobuf.Internal;

/** Stand-in for Google API's ResourceDescriptor.History protobuf enum (the values app/settings/AppSettings names). */
public enum History implements Internal.EnumLite {
    /**
     * Unlike the generated protobuf enum, this has no UNRECOGNIZED value for numbers it doesn't
     * know.
     */
    HISTORY_UNSPECIFIED(0),
    ORIGINALLY_SINGLE_PATTERN(1),
    FUTURE_MULTI_PATTERN(2);

    private final int value;

    History(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
