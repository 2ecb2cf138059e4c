/*
 * Immutable record of one media entry: its album name, its content Uri and the time it was added
 * in seconds, with value equality over all three fields.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {

    
    public final String albumName;

    
    public final Uri uri;

    
    public final long dateAddedSecond;

    public MediaItem(String albumName, Uri uri, long dateAddedSecond) {
        this.albumName = albumName;
        this.uri = uri;
        this.dateAddedSecond = dateAddedSecond;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        if (!Intrinsics.areEqual(this.albumName, other.albumName) || !Intrinsics.areEqual(this.uri, other.uri) || this.dateAddedSecond != other.dateAddedSecond) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // albumName and uri are dereferenced here, so both must be non-null; the hash folds
        // albumName, uri and the date together with multiplier 31.
        return Long.hashCode(this.dateAddedSecond) + ((this.uri.hashCode() + (this.albumName.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "Media(albumName=" + this.albumName + ", uri=" + this.uri + ", dateAddedSecond=" + this.dateAddedSecond + ")";
    }
}
