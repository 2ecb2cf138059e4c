/*
 * Immutable state of the background editor screen: the bitmaps being edited and their file paths,
 * the mask, the crop rectangle, the brush mode, the last save result, whether the save popup
 * shows, and a result URI. New states are made with copy, which takes a bit mask that chooses
 * which fields keep their current value. equals and hashCode cover all nine fields, so a
 * MutableStateFlow holding this type can tell a changed state from an equal one.
 */
package app.removebg.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import ixvelio.app.valvotec.data.SaveImageResult;

public final class EditorUiModel {

    public final String maskBitmapPath;

    /**
     * This is never null, because the constructor rejects a null brush mode.
     */
    public final BrushMode brushMode;

    public final Rect cropRect;

    public final SaveImageResult saveImageResult;

    /**
     * Both bitmaps may be null, as they are in the view model's starting state.
     */
    public final Bitmap editingBitmap;

    public final Bitmap maskBitmap;

    public final boolean shouldShowSaveImagePopup;

    public final String editingBitmapPath;

    public final Uri rmbgUri;

    public EditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, Uri rmbgUri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.editingBitmap = editingBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
        this.rmbgUri = rmbgUri;
    }

    // Each bit of the mask keeps the current value of the matching field instead of the argument
    public static EditorUiModel copy(EditorUiModel editorUiModel, Bitmap bitmap, Bitmap bitmap2, Rect rect, String editingPath, String maskPath, BrushMode brushMode, Uri uri, int mask) {
        Bitmap newEditingBitmap;
        Bitmap newMaskBitmap;
        Rect newCropRect;
        String newEditingPath;
        String newMaskPath;
        BrushMode newBrushMode;
        SaveImageResult saveImageResult;
        boolean showPopup;
        // The bits are: 1 editing bitmap, 2 mask bitmap, 4 crop, 8 editing path, 16 mask path, 32
        // brush mode, 64 save result, 128 popup flag, 256 URI. For example, 479 =
        // 1+2+4+8+16+64+128+256 sets every bit except 32, so only the brush mode takes the
        // argument; selectBrushMode passes exactly this mask.
        if ((mask & 1) != 0) {
            newEditingBitmap = editorUiModel.editingBitmap;
        } else {
            newEditingBitmap = bitmap;
        }
        if ((mask & 2) != 0) {
            newMaskBitmap = editorUiModel.maskBitmap;
        } else {
            newMaskBitmap = bitmap2;
        }
        if ((mask & 4) != 0) {
            newCropRect = editorUiModel.cropRect;
        } else {
            newCropRect = rect;
        }
        if ((mask & 8) != 0) {
            newEditingPath = editorUiModel.editingBitmapPath;
        } else {
            newEditingPath = editingPath;
        }
        if ((mask & 16) != 0) {
            newMaskPath = editorUiModel.maskBitmapPath;
        } else {
            newMaskPath = maskPath;
        }
        if ((mask & 32) != 0) {
            newBrushMode = editorUiModel.brushMode;
        } else {
            newBrushMode = brushMode;
        }
        // copy has no argument for the save result or the popup flag, so with bit 64 or 128 clear
        // they become null and false; a copy that omits those bits drops a pending save result and
        // hides the popup.
        if ((mask & 64) != 0) {
            saveImageResult = editorUiModel.saveImageResult;
        } else {
            saveImageResult = null;
        }
        if ((mask & 128) != 0) {
            showPopup = editorUiModel.shouldShowSaveImagePopup;
        } else {
            showPopup = false;
        }
        Uri newRmbgUri = (mask & 256) != 0 ? editorUiModel.rmbgUri : uri;
        editorUiModel.getClass();
        // This check runs after the mask is applied, so a null brushMode argument fails only when
        // bit 32 is clear.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBrushMode, "brushMode");
        return new EditorUiModel(newEditingBitmap, newMaskBitmap, newCropRect, newEditingPath, newMaskPath, newBrushMode, saveImageResult, showPopup, newRmbgUri);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorUiModel)) {
            return false;
        }
        EditorUiModel editorUiModel = (EditorUiModel) obj;
        // The brush mode is compared by identity, and every other field through areEqual, which
        // accepts null on either side.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.editingBitmap, editorUiModel.editingBitmap) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maskBitmap, editorUiModel.maskBitmap) || !kotlin.jvm.internal.Intrinsics.areEqual(this.cropRect, editorUiModel.cropRect) || !kotlin.jvm.internal.Intrinsics.areEqual(this.editingBitmapPath, editorUiModel.editingBitmapPath) || !kotlin.jvm.internal.Intrinsics.areEqual(this.maskBitmapPath, editorUiModel.maskBitmapPath) || this.brushMode != editorUiModel.brushMode || !kotlin.jvm.internal.Intrinsics.areEqual(this.saveImageResult, editorUiModel.saveImageResult) || this.shouldShowSaveImagePopup != editorUiModel.shouldShowSaveImagePopup || !kotlin.jvm.internal.Intrinsics.areEqual(this.rmbgUri, editorUiModel.rmbgUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int editingBitmapHash;
        int maskBitmapHash;
        int cropRectHash;
        int editingPathHash;
        int maskPathHash;
        Bitmap editingBitmapH = this.editingBitmap;
        int saveResultHash = 0;
        if (editingBitmapH == null) {
            editingBitmapHash = 0;
        } else {
            editingBitmapHash = editingBitmapH.hashCode();
        }
        // This is a 31-multiplier chain in field order, where each null field contributes 0.
        int hash1 = editingBitmapHash * 31;
        Bitmap bitmap = this.maskBitmap;
        if (bitmap == null) {
            maskBitmapHash = 0;
        } else {
            maskBitmapHash = bitmap.hashCode();
        }
        int hash2 = (hash1 + maskBitmapHash) * 31;
        Rect rect = this.cropRect;
        if (rect == null) {
            cropRectHash = 0;
        } else {
            cropRectHash = rect.hashCode();
        }
        int hash3 = (hash2 + cropRectHash) * 31;
        String str = this.editingBitmapPath;
        if (str == null) {
            editingPathHash = 0;
        } else {
            editingPathHash = str.hashCode();
        }
        int hash4 = (hash3 + editingPathHash) * 31;
        String str2 = this.maskBitmapPath;
        if (str2 == null) {
            maskPathHash = 0;
        } else {
            maskPathHash = str2.hashCode();
        }
        // brushMode is not null-checked here because the constructor already rejects null.
        int hash5 = (this.brushMode.hashCode() + (maskPathHash + hash4) * 31) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        if (saveImageResult != null) {
            saveResultHash = saveImageResult.hashCode();
        }
        int hash6 = (hash5 + saveResultHash) * 31;
        boolean showPopup = this.shouldShowSaveImagePopup;
        // The popup flag adds 1 when true and 0 when false.
        int popupHash = 1;
        if (!showPopup) {
            popupHash = showPopup ? 1 : 0;
        }
        int hash7 = (hash6 + popupHash) * 31;
        Uri uri = this.rmbgUri;
        if (uri != null) {
            // The URI is the last field, so it is added without a further multiply by 31.
            return uri.hashCode() + hash7;
        }
        return hash7;
    }

    @Override
    public final String toString() {
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", rmbgUri=" + this.rmbgUri + ")";
    }
}
