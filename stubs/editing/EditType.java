package editing;

import com.google.protobuf.Internal;

/** Stand-in for a protobuf enum that app/settings/AppSettings looks up by number; no file names a value but the zero one every protobuf enum has. */
public enum EditType implements Internal.EnumLite {
    EDIT_TYPE_UNSPECIFIED(0);

    private final int value;

    EditType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static EditType forNumber(int number) {
        for (EditType v : values()) {
            if (v.value == number) {
                return v;
            }
        }
        return null;
    }
}
