/*
 * Holds rental pricing: a coin price, the same nullable entry list as StoryPriceModel, and a
 * read-hour limit from "read_hour_limit". It is filled from JSON by a Moshi-generated adapter and
 * moved between components as a Parcelable. The parcel layout is coin, list, then limit. The
 * constructor must mirror writeToParcel's order exactly, and each nullable value carries its own
 * presence flag.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * レンタルの場合の利用価格情報
 */
@JsonClass(generateAdapter = true)
data class StoryRentalPriceModel(
    @Json(name = "coin") var coin: Int? = 0,
    @Json(name = "wa_list") var storyList: List<StoryNumberListModel?> = listOf(),
    @Json(name = "read_hour_limit") var readHourLimit: Int? = 0
) : Parcelable {
    // Nullable values are stored as a 0/1 presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else parcelableCreator<StoryNumberListModel>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // coin is a var, so Kotlin cannot smart-cast the property to Int. Copying it to a local
        // makes the null check hold for writeInt.
        val coin = this.coin
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coin)
        }
        // Taking a local copy of the var keeps the written size and the iterated list the same
        // instance.
        val storyList = this.storyList
        parcel.writeInt(storyList.size)
        for (model in storyList) {
            if (model == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                model.writeToParcel(parcel, flags)
            }
        }
        // A local copy lets the null check smart-cast the mutable property.
        val readHourLimit = this.readHourLimit
        if (readHourLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readHourLimit)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoryRentalPriceModel> {
        override fun createFromParcel(parcel: Parcel): StoryRentalPriceModel =
            StoryRentalPriceModel(parcel)

        override fun newArray(size: Int): Array<StoryRentalPriceModel?> = arrayOfNulls(size)
    }
}
