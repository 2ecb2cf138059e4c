/*
 * Rebuilds a TextItem.TextFont from a Parcel by reading two ints and then a string, the order they
 * must have been written in, and supplies empty typed arrays for Parcelable.
 */
package ixvelio.app.valvotec.screen.editor.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TextFontCreator implements Parcelable.Creator<TextItem.TextFont> {
    @Override
    public final TextItem.TextFont createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new TextItem.TextFont(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
        );
    }

    @Override
    public final TextItem.TextFont[] newArray(int size) {
        return new TextItem.TextFont[size];
    }
}
