/*
 * LayerState for a layer that finished, holding its id and a nullable Uri; equality compares both.
 */
package app.editor.layer;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends LayerState {
    public final int layerId;
    public final Uri uri;

    /**
     * The parameters come uri first and id second, the reverse of the field order and of toString.
     */
    public SuccessState(Uri uri, int i) {
        this.layerId = i;
        this.uri = uri;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        if (this.layerId != successState.layerId) {
            return false;
        }
        return Intrinsics.areEqual(this.uri, successState.uri);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the id plus the uri's hash, or plus 0 for a null uri; id 3 with no
        // uri gives 93.
        int hashCode = Integer.hashCode(this.layerId) * 31;
        Uri uri = this.uri;
        return hashCode + (uri == null ? 0 : uri.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(layerId=" + this.layerId + ", uri=" + this.uri + ")";
    }
}
