/*
 * Immutable value that pairs an optional SaveImageResult with whether the save-image popup should
 * show; equality and hashing cover both fields.
 */
package app.editor.layer;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.data.SaveImageResult;

public final class SaveGalleryUiModel {
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    /**
     * saveImageResult may be null: equals compares it with areEqual, and hashCode maps null to 0.
     */
    public SaveGalleryUiModel(SaveImageResult saveImageResult, boolean z) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveGalleryUiModel)) {
            return false;
        }
        SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) obj;
        return Intrinsics.areEqual(this.saveImageResult, saveGalleryUiModel.saveImageResult) && this.shouldShowSaveImagePopup == saveGalleryUiModel.shouldShowSaveImagePopup;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        SaveImageResult saveImageResult = this.saveImageResult;
        // The hash is 31 times the result's hash, plus 1 when the popup shows or 0 when it does
        // not; a null result with the popup flag true gives 1.
        return (this.shouldShowSaveImagePopup ? 1 : 0) + ((saveImageResult == null ? 0 : saveImageResult.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ")";
    }
}
