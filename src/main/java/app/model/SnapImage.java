/*
 * Immutable description of one image: a content Uri plus an optional date taken, display name,
 * image id and folder name, with value equality and hashing over all five fields.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapImage {

   
    public final Uri uri;

   
    /**
     * May be null; equals and hashCode both handle a null value.
     */
    public final Long dateTaken;

    
    public final String displayName;

    
    public final Long imageId;

    
    public final String folderName;

   
    public SnapImage(Uri uri, Long dateTaken, String displayName, Long imageId, String folderName) {
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.displayName = displayName;
        this.imageId = imageId;
        this.folderName = folderName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapImage)) {
            return false;
        }
        SnapImage other = (SnapImage) obj;
        // The boxed Long fields go through Intrinsics.areEqual, which compares with equals rather
        // than by reference, so two equal ids held in separate boxes still match.
        if (!Intrinsics.areEqual(this.uri, other.uri) || !Intrinsics.areEqual(this.dateTaken, other.dateTaken) || !Intrinsics.areEqual(this.displayName, other.displayName) || !Intrinsics.areEqual(this.imageId, other.imageId) || !Intrinsics.areEqual(this.folderName, other.folderName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Only uri is dereferenced unconditionally, so it must be non-null. Each other field adds
        // 0 when null before the next multiply by 31.
        int hashCode = this.uri.hashCode() * 31;
        Long taken = this.dateTaken;
        int i = 0;
        int hashCode2 = (hashCode + (taken == null ? 0 : taken.hashCode())) * 31;
        String name = this.displayName;
        int hashCode3 = (hashCode2 + (name == null ? 0 : name.hashCode())) * 31;
        Long id = this.imageId;
        int hashCode4 = (hashCode3 + (id == null ? 0 : id.hashCode())) * 31;
        String folder = this.folderName;
        if (folder != null) {
            i = folder.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "SnapImage(uri=" + this.uri + ", dateTaken=" + this.dateTaken + ", displayName=" + this.displayName + ", id=" + this.imageId + ", folderName=" + this.folderName + ")";
    }
}
