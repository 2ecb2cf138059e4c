package nodes;

import com.google.protobuf.Internal;

/** Stand-in for a protobuf enum that app/settings/AppSettings looks up by number (find); no file names a value but the zero one every protobuf enum has. */
public enum NodeType implements Internal.EnumLite {
    NODE_TYPE_UNSPECIFIED(0);

    private final int value;

    NodeType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static NodeType find(int number) {
        for (NodeType v : values()) {
            if (v.value == number) {
                return v;
            }
        }
        return null;
    }
}
