/*
 * Carries a genre id and label as two strings and makes them Parcelable so Android can pass them
 * between components. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable

data class GenreModel(val genre_id: String, val genre_label: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genre_id)
        parcel.writeString(genre_label)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GenreModel> {
        /**
         * Reads the id first, then the label, matching the write order. The !! throws if the
         * parcel yields a null string.
         */
        override fun createFromParcel(parcel: Parcel): GenreModel {
            return GenreModel(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenreModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreModel> = Creator()
    }
}
