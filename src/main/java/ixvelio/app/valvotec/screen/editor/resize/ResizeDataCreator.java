/*
 * Recreates a ResizeActivity.ResizeData from a Parcel by reading an AspectRatio, an
 * EditorMenuBackgroundItem and a Uri in that fixed order. The writing side must use the same
 * order.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Class<ResizeActivity.ResizeData> cls = ResizeActivity.ResizeData.class;
        // Nested parcelables are read with the ResizeData class loader. The background item is
        // read in the middle by its own CREATOR.
        return new ResizeActivity.ResizeData((AspectRatio) parcel.readParcelable(cls.getClassLoader()), EditorMenuBackgroundItem.CREATOR.createFromParcel(parcel), (Uri) parcel.readParcelable(cls.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized arrays of ResizeData, as Parcelable.Creator requires.
        return new ResizeActivity.ResizeData[i];
    }
}
