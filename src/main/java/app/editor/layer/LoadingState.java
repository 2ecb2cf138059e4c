/*
 * Stateless singleton LayerState for a layer that is still loading. Every LoadingState equals
 * every other, and hashCode returns a fixed constant to stay consistent with that equality.
 */
package app.editor.layer;

public final class LoadingState extends LayerState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 734279336;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Loading";
    }
}
