/*
 * Immutable state of the crop screen: the ratio options, the cropped image and mask as bitmaps and
 * file paths, the crop rectangle and a loading indicator. copy$default builds an updated state in
 * which each field is either taken from the old model or replaced by the matching argument, chosen
 * by a bit mask. Equality compares all seven fields, so a StateFlow holding this model sees any
 * field change as a new state.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.state.ProgressLoading;

public final class CropUiModel {
    public final Bitmap croppedBitmap;
    public final String croppedBitmapPath;
    public final Bitmap croppedMaskBitmap;
    public final String croppedMaskBitmapPath;
    public final Rect cropRect;
    public final ProgressLoading progressLoading;
    /**
     * The only field checked for null; all the others accept null.
     */
    public final List ratios;

    public CropUiModel(List list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, ProgressLoading progress) {
        Intrinsics.checkNotNullParameter(list, "ratios");
        this.ratios = list;
        this.croppedBitmap = bitmap;
        this.croppedMaskBitmap = bitmap2;
        this.cropRect = rect;
        this.croppedBitmapPath = str;
        this.croppedMaskBitmapPath = str2;
        this.progressLoading = progress;
    }

    /**
     * Each set bit in i keeps the model's current value for that argument, in constructor order: 1
     * ratios, 2 croppedBitmap, 4 croppedMaskBitmap, 8 cropRect, 16 croppedBitmapPath, 32
     * croppedMaskBitmapPath, 64 progressLoading. For example i = 1 + 2 + 4 + 8 + 16 + 32 = 63
     * keeps every field except progressLoading, which comes from the progress argument.
     */
    public static CropUiModel copy$default(CropUiModel model, List list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, ProgressLoading progress, int i) {
        if ((i & 1) != 0) {
            list = model.ratios;
        }
        if ((i & 2) != 0) {
            bitmap = model.croppedBitmap;
        }
        Bitmap bitmap3 = bitmap;
        if ((i & 4) != 0) {
            bitmap2 = model.croppedMaskBitmap;
        }
        Bitmap bitmap4 = bitmap2;
        if ((i & 8) != 0) {
            rect = model.cropRect;
        }
        Rect rect2 = rect;
        if ((i & 16) != 0) {
            str = model.croppedBitmapPath;
        }
        String str3 = str;
        if ((i & 32) != 0) {
            str2 = model.croppedMaskBitmapPath;
        }
        String str4 = str2;
        if ((i & 64) != 0) {
            progress = model.progressLoading;
        }
        // getClass throws a NullPointerException when model is null, even when no bit made the
        // code read from it.
        model.getClass();
        // Checked again because a caller may pass a null list with bit 1 clear.
        Intrinsics.checkNotNullParameter(list, "ratios");
        return new CropUiModel(list, bitmap3, bitmap4, rect2, str3, str4, progress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropUiModel)) {
            return false;
        }
        CropUiModel other = (CropUiModel) obj;
        if (!Intrinsics.areEqual(this.ratios, other.ratios)) {
            return false;
        }
        // Bitmap does not override equals, so this compares references; a new bitmap with the same
        // pixels makes the states differ.
        if (!Intrinsics.areEqual(this.croppedBitmap, other.croppedBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmap, other.croppedMaskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, other.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmapPath, other.croppedBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmapPath, other.croppedMaskBitmapPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.progressLoading, other.progressLoading);
    }

    @Override
    public final int hashCode() {
        // Each field is added and then multiplied by 31, with 0 for a null field, wrapping on int
        // overflow. With ratios hash h and every other field null, the result is h * 31^6.
        int hashCode = this.ratios.hashCode() * 31;
        Bitmap bitmap = this.croppedBitmap;
        int i = 0;
        int hashCode2 = (hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Bitmap bitmap2 = this.croppedMaskBitmap;
        int hashCode3 = (hashCode2 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hashCode4 = (hashCode3 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.croppedBitmapPath;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.croppedMaskBitmapPath;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ProgressLoading progress = this.progressLoading;
        if (progress != null) {
            i = progress.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        return "CropUiModel(ratios=" + this.ratios + ", croppedBitmap=" + this.croppedBitmap + ", croppedMaskBitmap=" + this.croppedMaskBitmap + ", cropRect=" + this.cropRect + ", croppedBitmapPath=" + this.croppedBitmapPath + ", croppedMaskBitmapPath=" + this.croppedMaskBitmapPath + ", progressLoading=" + this.progressLoading + ")";
    }
}
