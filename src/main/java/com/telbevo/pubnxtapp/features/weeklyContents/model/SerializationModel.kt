/*
 * Wraps the weekly contents feed together with a day-of-week name and the current day-of-week
 * name, decoded by Moshi and made Parcelable. The no-argument constructor gives an empty
 * placeholder with blank names and a default WeeklyContentsModel.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SerializationModel(
    @Json(name = "day_of_week_name")
    val dayOfWeekName: String,
    @Json(name = "current_day_of_week_name")
    val currentDay: String,
    @Json(name = "week_contents")
    val weekContents: WeeklyContentsModel
) : Parcelable {

    constructor() : this("", "", WeeklyContentsModel())

    class Creator : Parcelable.Creator<SerializationModel> {
        override fun createFromParcel(parcel: Parcel): SerializationModel {
            return SerializationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<WeeklyContentsModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SerializationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerializationModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dayOfWeekName)
        out.writeString(currentDay)
        weekContents.writeToParcel(out, flags)
    }

}
