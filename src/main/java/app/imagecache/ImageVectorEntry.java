/*
 * Pairs an ImageVector with an int of config flags as an immutable value, with equality and hash
 * over both fields, so two entries with equal vectors and the same flags compare equal.
 */
package app.imagecache;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVectorEntry {

    public final ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
        // Intrinsics.areEqual compares null-tolerantly, so a null vector equals only another null
        // vector.
        return Intrinsics.areEqual(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
    }

    public final int hashCode() {
        // Example: flags 2 and a vector hash of 10 give 10 * 31 + 2 = 312.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
    }
}
