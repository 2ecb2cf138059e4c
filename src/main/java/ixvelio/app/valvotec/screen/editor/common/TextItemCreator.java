/*
 * Rebuilds a TextItem from a Parcel by reading its fields in a fixed order, which must match the
 * order they were written in. The nested font is read inline through TextFont's CREATOR, and the
 * final flag is decoded from an int, where any non-zero value means true.
 */
package ixvelio.app.valvotec.screen.editor.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TextItemCreator implements Parcelable.Creator<TextItem> {
    @Override
    public final TextItem createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new TextItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                TextItem.TextFont.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0
        );
    }

    @Override
    public final TextItem[] newArray(int size) {
        return new TextItem[size];
    }
}
