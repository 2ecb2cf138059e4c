/*
 * Value object carrying a crop rectangle as a CustomErrorContent subtype, with equality, hashing
 * and text output based on the rectangle alone.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import ui.state.CustomErrorContent;

public final class CropBitmapModel extends CustomErrorContent {
    public final Rect rect;

    public CropBitmapModel(Rect rect) {
        // Parent fields play no part in equals or hashCode here.
        super(null, 31);
        this.rect = rect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropBitmapModel)) {
            return false;
        }
        CropBitmapModel other = (CropBitmapModel) obj;
        return Intrinsics.areEqual(this.rect, other.rect);
    }

    @Override
    public final int hashCode() {
        Rect rect2 = this.rect;
        // A null rectangle hashes to 0, in line with equals, where two null rects are equal.
        if (rect2 == null) {
            return 0;
        }
        return rect2.hashCode();
    }

    @Override
    public final String toString() {
        return "CropBitmap(rect=" + this.rect + ")";
    }
}
