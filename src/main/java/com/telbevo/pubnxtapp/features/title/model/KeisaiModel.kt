/*
 * Carries keisai_id and keisai_label as two strings and makes them Parcelable. The Creator
 * rebuilds an instance by reading the fields in the order writeToParcel wrote them.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable

data class KeisaiModel(val keisai_id: String, val keisai_label: String): Parcelable {

    /**
     * The field order here is a contract with createFromParcel. Swapping these lines without
     * changing the reader would swap id and label on arrival.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keisai_id)
        parcel.writeString(keisai_label)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KeisaiModel> {
        override fun createFromParcel(parcel: Parcel): KeisaiModel {
            return KeisaiModel(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KeisaiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeisaiModel> = Creator()
    }
}
