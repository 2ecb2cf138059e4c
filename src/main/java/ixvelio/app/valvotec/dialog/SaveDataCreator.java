/*
 * Parcelable creator for SaveImageActivity.SaveData. createFromParcel reads a SaveImageResult and
 * then two strings, an order the writer must follow. newArray returns a SaveData array of the
 * requested size with null entries.
 */
package ixvelio.app.valvotec.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import ixvelio.app.valvotec.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class SaveDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new SaveImageActivity.SaveData(SaveImageResult.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SaveImageActivity.SaveData[size];
    }
}
