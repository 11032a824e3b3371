/*
 * Packs an optional bitmap and a success flag into a Parcel so they can travel between Android
 * components. The bitmap is written before the flag, and the private constructor reads them back
 * in that order.
 */
package com.telbevo.pubnxtapp.extensions

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class WeekImageResponseModel(val image: Bitmap?, val result: Boolean) : Parcelable {

    class Creator : Parcelable.Creator<WeekImageResponseModel> {
        override fun createFromParcel(parcel: Parcel): WeekImageResponseModel {
            return WeekImageResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<WeekImageResponseModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * CREATOR must be a static field for Android to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WeekImageResponseModel> = Creator()
    }

    private constructor(parcel: Parcel) : this(
        image = parcel.readParcelable(WeekImageResponseModel::class.java.classLoader),
        result = parcel.readInt() != 0 // any non-zero int is read back as true
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
        // Encoded as 1 or 0.
        parcel.writeInt(if (result) 1 else 0)
    }
}
