/*
 * Immutable description of a photo album with its id, display name, optional thumbnail Uri and
 * image count, compared and hashed on all four fields.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;


public final class SnapAlbum {

   
    public final String albumId;

    
    public final String name;

    
    public final Uri thumbnailUri;

    
    public final int imageCount;

    public SnapAlbum(String albumId, String name, Uri thumbnailUri, int imageCount) {
        this.albumId = albumId;
        this.name = name;
        this.thumbnailUri = thumbnailUri;
        this.imageCount = imageCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapAlbum)) {
            return false;
        }
        SnapAlbum other = (SnapAlbum) obj;
        // The strings and the Uri are compared with null-aware equals, and the count is compared
        // by value.
        if (!Intrinsics.areEqual(this.albumId, other.albumId) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.thumbnailUri, other.thumbnailUri) || this.imageCount != other.imageCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // albumId and name are dereferenced, so they must be non-null; thumbnailUri may be null
        // and then adds 0.
        int f = (this.albumId.hashCode() * 31 + this.name.hashCode()) * 31;
        Uri uri = this.thumbnailUri;
        return Integer.hashCode(this.imageCount) + ((f + (uri == null ? 0 : uri.hashCode())) * 31);
    }

    public String toString() {
        return "SnapAlbum(id=" + this.albumId + ", name=" + this.name + ", thumbnailUri=" + this.thumbnailUri + ", imageCount=" + this.imageCount + ")";
    }
}
