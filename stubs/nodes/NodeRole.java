package nodes;

import com.google.protobuf.Internal;

/** Stand-in for a protobuf enum that app/settings/AppSettings looks up by number; no file names a value but the zero one every protobuf enum has. */
public enum NodeRole implements Internal.EnumLite {
    NODE_ROLE_UNSPECIFIED(0);

    private final int value;

    NodeRole(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static NodeRole forNumber(int number) {
        for (NodeRole v : values()) {
            if (v.value == number) {
                return v;
            }
        }
        return null;
    }
}
