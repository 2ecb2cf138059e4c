package api;

import com.google.protobuf.Internal;

/** Stand-in for Google API's config ChangeType protobuf enum (the values app/settings/AppSettings names). */
public enum ChangeType implements Internal.EnumLite {
    /**
     * Unlike the generated protobuf enum, this has no UNRECOGNIZED value for numbers it doesn't
     * know.
     */
    CHANGE_TYPE_UNSPECIFIED(0),
    ADDED(1),
    REMOVED(2),
    MODIFIED(3);

    private final int value;

    ChangeType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
