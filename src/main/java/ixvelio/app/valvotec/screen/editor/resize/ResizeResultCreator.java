/*
 * Recreates a ResizeActivity.ResizeResult from a Parcel by reading two AspectRatio values and then
 * a string, in that order. The writing side must use the same order.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.os.Parcel;
import android.os.Parcelable;

import ixvelio.app.valvotec.data.template.AspectRatio;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Class<ResizeActivity.ResizeResult> cls = ResizeActivity.ResizeResult.class;
        // Both AspectRatio values are read with the ResizeResult class loader, and the string is
        // read last.
        return new ResizeActivity.ResizeResult((AspectRatio) parcel.readParcelable(cls.getClassLoader()), (AspectRatio) parcel.readParcelable(cls.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResizeActivity.ResizeResult[i];
    }
}
