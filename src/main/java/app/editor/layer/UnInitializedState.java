/*
 * Stateless singleton LayerState for a layer before any work has begun. All instances are equal,
 * and hashCode is a fixed constant that matches that equality.
 */
package app.editor.layer;

public final class UnInitializedState extends LayerState {
    public static final UnInitializedState INSTANCE = new UnInitializedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UnInitializedState;
    }

    @Override
    public final int hashCode() {
        return 91155189;
    }

    @Override
    public final String toString() {
        return "UnInitializer";
    }
}
