/*
 * Immutable record of eleven fields with value equality: two models are equal when every field
 * matches, and hashCode is built from the same fields. A change means building a new model through
 * copy, whose bit mask chooses, field by field, whether to keep the old value or take the
 * argument. This lets ImageEditor replace the whole state in one compare-and-set.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import ui.state.ProgressLoading;

/**
 * UI state for editing, shared through the editor view model.
 */
public final class SharedUiModel {
    public final String originalBitmapFilePath;
    public final String originalMaskBitmapFilePath;
    /**
     * Editing bitmaps are held by reference; ImageEditor recycles them when they are replaced.
     */
    public final Bitmap editingBitmap;
    public final Bitmap editingMaskBitmap;
    /**
     * Null means there is no crop rectangle; updateBitmaps passes null when its 0x10 default bit
     * is set.
     */
    public final Rect cropRect;
    public final String editingBitmapPath;
    public final String editingMaskBitmapPath;
    public final ProgressLoading progressLoading;
    /**
     * updateBitmaps sets both of these flags on each swap, because its copy mask leaves bits 0x100
     * and 0x200 clear.
     */
    public final boolean shouldReset;
    public final boolean shouldHandleCrop;
    public final Uri rmbgUri;

    /**
     * Stores each argument as given; every reference field accepts null.
     */
    public SharedUiModel(String originalBitmapFilePath, String originalMaskBitmapFilePath, Bitmap editingBitmap,
            Bitmap editingMaskBitmap, Rect cropRect, String editingBitmapPath, String editingMaskBitmapPath,
            ProgressLoading progressLoading, boolean shouldReset, boolean shouldHandleCrop, Uri rmbgUri) {
        this.originalBitmapFilePath = originalBitmapFilePath;
        this.originalMaskBitmapFilePath = originalMaskBitmapFilePath;
        this.editingBitmap = editingBitmap;
        this.editingMaskBitmap = editingMaskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.editingMaskBitmapPath = editingMaskBitmapPath;
        this.progressLoading = progressLoading;
        this.shouldReset = shouldReset;
        this.shouldHandleCrop = shouldHandleCrop;
        this.rmbgUri = rmbgUri;
    }

    // Each set bit in keep takes the field value from model instead of the given argument.
    public static SharedUiModel copy(SharedUiModel model, String originalBitmapFilePath,
            String originalMaskBitmapFilePath, Bitmap editingBitmap, Bitmap editingMaskBitmap, Rect cropRect,
            String editingBitmapPath, String editingMaskBitmapPath, ProgressLoading progressLoading,
            boolean shouldReset, boolean shouldHandleCrop, Uri rmbgUri, int keep) {
        // The bits, lowest first, are: 1 originalBitmapFilePath, 2 originalMaskBitmapFilePath, 4
        // editingBitmap, 8 editingMaskBitmap, 0x10 cropRect, 0x20 editingBitmapPath, 0x40
        // editingMaskBitmapPath, 0x80 progressLoading, 0x100 shouldReset, 0x200 shouldHandleCrop,
        // 0x400 rmbgUri. keep 0x7FF returns a model equal to model and ignores every argument;
        // keep 0 uses only the arguments.
        String newOriginalBitmapFilePath = (keep & 1) != 0 ? model.originalBitmapFilePath : originalBitmapFilePath;
        String newOriginalMaskBitmapFilePath = (keep & 2) != 0 ? model.originalMaskBitmapFilePath
                : originalMaskBitmapFilePath;
        Bitmap newEditingBitmap = (keep & 4) != 0 ? model.editingBitmap : editingBitmap;
        Bitmap newEditingMaskBitmap = (keep & 8) != 0 ? model.editingMaskBitmap : editingMaskBitmap;
        Rect newCropRect = (keep & 0x10) != 0 ? model.cropRect : cropRect;
        String newEditingBitmapPath = (keep & 0x20) != 0 ? model.editingBitmapPath : editingBitmapPath;
        String newEditingMaskBitmapPath = (keep & 0x40) != 0 ? model.editingMaskBitmapPath : editingMaskBitmapPath;
        ProgressLoading newProgressLoading = (keep & 0x80) != 0 ? model.progressLoading : progressLoading;
        boolean newShouldReset = (keep & 0x100) != 0 ? model.shouldReset : shouldReset;
        boolean newShouldHandleCrop = (keep & 0x200) != 0 ? model.shouldHandleCrop : shouldHandleCrop;
        Uri newRmbgUri = (keep & 0x400) != 0 ? model.rmbgUri : rmbgUri;
        // References are passed through, so the copy shares its bitmap, rect and URI objects with
        // model or the arguments.
        return new SharedUiModel(newOriginalBitmapFilePath, newOriginalMaskBitmapFilePath, newEditingBitmap,
                newEditingMaskBitmap, newCropRect, newEditingBitmapPath, newEditingMaskBitmapPath, newProgressLoading,
                newShouldReset, newShouldHandleCrop, newRmbgUri);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null o also fails this check.
        if (!(o instanceof SharedUiModel)) {
            return false;
        }
        SharedUiModel other = (SharedUiModel) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(originalBitmapFilePath, other.originalBitmapFilePath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(originalMaskBitmapFilePath, other.originalMaskBitmapFilePath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(editingBitmap, other.editingBitmap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(editingMaskBitmap, other.editingMaskBitmap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(cropRect, other.cropRect)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(editingBitmapPath, other.editingBitmapPath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(editingMaskBitmapPath, other.editingMaskBitmapPath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(progressLoading, other.progressLoading)) {
            return false;
        }
        if (shouldReset != other.shouldReset) {
            return false;
        }
        if (shouldHandleCrop != other.shouldHandleCrop) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(rmbgUri, other.rmbgUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over all fields in declaration order, where a null
        // field counts as 0 and a boolean as 1 or 0. A model with every field null and both flags
        // false hashes to 0. Equal models give equal hashes because the same fields feed both
        // methods.
        int result = (originalBitmapFilePath == null ? 0 : originalBitmapFilePath.hashCode()) * 31;
        result = (result + (originalMaskBitmapFilePath == null ? 0 : originalMaskBitmapFilePath.hashCode())) * 31;
        result = (result + (editingBitmap == null ? 0 : editingBitmap.hashCode())) * 31;
        result = (result + (editingMaskBitmap == null ? 0 : editingMaskBitmap.hashCode())) * 31;
        result = (result + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
        result = (result + (editingBitmapPath == null ? 0 : editingBitmapPath.hashCode())) * 31;
        result = (result + (editingMaskBitmapPath == null ? 0 : editingMaskBitmapPath.hashCode())) * 31;
        result = (result + (progressLoading == null ? 0 : progressLoading.hashCode())) * 31;
        result = (result + (shouldReset ? 1 : 0)) * 31;
        result = (result + (shouldHandleCrop ? 1 : 0)) * 31;
        // The last field is added without a final multiply by 31.
        return result + (rmbgUri != null ? rmbgUri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name; bitmaps, rect and URI appear through their own toString.
        return "SharedUiModel(originalBitmapFilePath=" + originalBitmapFilePath + ", originalMaskBitmapFilePath="
                + originalMaskBitmapFilePath + ", editingBitmap=" + editingBitmap + ", editingMaskBitmap="
                + editingMaskBitmap + ", cropRect=" + cropRect + ", editingBitmapPath=" + editingBitmapPath
                + ", editingMaskBitmapPath=" + editingMaskBitmapPath + ", progressLoading=" + progressLoading
                + ", shouldReset=" + shouldReset + ", shouldHandleCrop=" + shouldHandleCrop + ", rmbgUri=" + rmbgUri
                + ")";
    }
}
