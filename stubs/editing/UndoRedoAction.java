package editing;

import com.google.protobuf.Internal;

/** Stand-in for a protobuf enum that app/settings/AppSettings looks up by number; no file names a value but the zero one every protobuf enum has. */
public enum UndoRedoAction implements Internal.EnumLite {
    UNDO_REDO_ACTION_UNSPECIFIED(0);

    private final int value;

    UndoRedoAction(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static UndoRedoAction forNumber(int number) {
        for (UndoRedoAction v : values()) {
            if (v.value == number) {
                return v;
            }
        }
        return null;
    }
}
