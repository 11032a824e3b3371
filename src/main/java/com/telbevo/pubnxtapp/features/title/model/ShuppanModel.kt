/*
 * Carries shuppan_id and shuppan_label as two strings and makes them Parcelable. The Creator
 * rebuilds an instance by reading the strings in the same order writeToParcel wrote them.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable

data class ShuppanModel(val shuppan_id: String, val shuppan_label: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shuppan_id)
        parcel.writeString(shuppan_label)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShuppanModel> {
        /**
         * The !! turns a null read into an exception rather than a model with a null field.
         */
        override fun createFromParcel(parcel: Parcel): ShuppanModel {
            return ShuppanModel(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShuppanModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShuppanModel> = Creator()
    }
}
