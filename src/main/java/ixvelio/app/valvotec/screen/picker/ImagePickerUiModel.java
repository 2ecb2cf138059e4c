/*
 * Immutable picker state holding the full album list and the selected album, which may be null.
 * Equality and hashing go by value, which lets a StateFlow treat an equal new value as no change.
 */
package ixvelio.app.valvotec.screen.picker;

import java.util.List;

import app.model.SnapAlbum;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerUiModel {
    public final List allAlbums;
    public final SnapAlbum selectedAlbum;

    public ImagePickerUiModel(List list, SnapAlbum snapAlbum) {
        // Only the list is null-checked; selectedAlbum is null in the initial state the view model
        // builds.
        Intrinsics.checkNotNullParameter(list, "allAlbums");
        this.allAlbums = list;
        this.selectedAlbum = snapAlbum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePickerUiModel)) {
            return false;
        }
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) obj;
        if (!Intrinsics.areEqual(this.allAlbums, imagePickerUiModel.allAlbums)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedAlbum, imagePickerUiModel.selectedAlbum);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.allAlbums.hashCode() * 31;
        SnapAlbum snapAlbum = this.selectedAlbum;
        // A null selection adds 0, so an empty list with no selection hashes to 1 * 31 + 0 = 31,
        // since an empty List's hash is 1.
        return hashCode + (snapAlbum == null ? 0 : snapAlbum.hashCode());
    }

    @Override
    public final String toString() {
        return "ImagePickerUiModel(allAlbums=" + this.allAlbums + ", selectedAlbum=" + this.selectedAlbum + ")";
    }
}
