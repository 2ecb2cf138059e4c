package nodes;

import com.google.protobuf.Internal;

/** Stand-in for a protobuf enum that app/settings/AppSettings looks up by number; no file names a value but the zero one every protobuf enum has. */
public enum NodeState implements Internal.EnumLite {
    NODE_STATE_UNSPECIFIED(0);

    private final int value;

    NodeState(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static NodeState forNumber(int number) {
        for (NodeState v : values()) {
            if (v.value == number) {
                return v;
            }
        }
        return null;
    }
}
