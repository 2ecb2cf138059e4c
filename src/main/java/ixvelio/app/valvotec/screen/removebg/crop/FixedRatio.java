/*
 * Aspect ratio option with fixed integer width and height parts, whose id is built as "X:Y", so
 * new FixedRatio(16, 9) gets the id "16:9".
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import kotlin.jvm.internal.Intrinsics;


public final class FixedRatio extends AspectRatioOption {
    public final int aspectRatioX;
    public final int aspectRatioY;
    public final String id;

    public FixedRatio(int i, int i2) {
        super();
        String str = i + ":" + i2;
        Intrinsics.checkNotNullParameter(str, "id");
        this.aspectRatioX = i;
        this.aspectRatioY = i2;
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedRatio)) {
            return false;
        }
        FixedRatio other = (FixedRatio) obj;
        if (this.aspectRatioX != other.aspectRatioX) {
            return false;
        }
        if (this.aspectRatioY != other.aspectRatioY) {
            return false;
        }
        // Because the id is always built from the two numbers, two ratios with equal parts also
        // have equal ids.
        return Intrinsics.areEqual(this.id, other.id);
    }

    @Override
    public final int hashCode() {
        // Computed as (x * 31 + y) * 31 + id hash, since Integer.hashCode returns the value
        // itself; for 1:1 that is (31 + 1) * 31 + "1:1".hashCode().
        return this.id.hashCode() + (Integer.hashCode(this.aspectRatioY) + Integer.hashCode(this.aspectRatioX) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "FixedRatio(aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ", id=" + this.id + ")";
    }
}
