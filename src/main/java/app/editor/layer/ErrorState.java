/*
 * LayerState for a layer whose work failed, holding the layer id and the throwable. Two
 * ErrorStates are equal only when the ids match and the throwables are equal by equals.
 */
package app.editor.layer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends LayerState {
    public final int layerId;
    public final Throwable throwable;

    public ErrorState(int i, Throwable th) {
        this.layerId = i;
        this.throwable = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (this.layerId != errorState.layerId) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, errorState.throwable);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the hash of the layer id plus the hash of the throwable; for id 2
        // that is 62 plus the throwable hash.
        return this.throwable.hashCode() + (Integer.hashCode(this.layerId) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(layerId=" + this.layerId + ", throwable=" + this.throwable + ")";
    }
}
