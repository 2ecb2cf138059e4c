package app.model;

import android.net.Uri;

import yc.g_2;

import u0.d_2;

public final class SnapAlbum {

   
    public final String albumId;

    
    public final String name;

    
    public final Uri thumbnailUri;

    
    public final int imageCount;

    /**
     * albumId and name feed the hash and must be non-null there. thumbnailUri may be null and then
     * hashes as 0.
     */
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
        if (!g_2.a(this.albumId, other.albumId) || !g_2.a(this.name, other.name) || !g_2.a(this.thumbnailUri, other.thumbnailUri) || this.imageCount != other.imageCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int f = d_2.f(this.name, this.albumId.hashCode() * 31, 31);
        Uri uri = this.thumbnailUri;
        // Covers every field compared in equals, so equal albums always hash equally.
        return Integer.hashCode(this.imageCount) + ((f + (uri == null ? 0 : uri.hashCode())) * 31);
    }

    public String toString() {
        return "SnapAlbum(id=" + this.albumId + ", name=" + this.name + ", thumbnailUri=" + this.thumbnailUri + ", imageCount=" + this.imageCount + ")";
    }
}
