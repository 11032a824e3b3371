/*
 * Holds one favorite title as Moshi reads it from JSON, and lets it pass through an Android Parcel
 * or be reduced to a TitleMiniModel. writeToParcel and createFromParcel must keep the same field
 * order, because Parcel data is read back by position. The nullable chargeFreeTime goes behind a
 * 0/1 presence flag.
 */
package com.telbevo.pubnxtapp.features.favorite.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class UserFavoriteTitleModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "title_name") val titleName: String,
    @Json(name = "auth_name_list") val auth: Array<String>?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    @Json(name = "is_favorite") var isFavorite: Boolean,
    @Json(name = "is_charge_free") val isChargeFree: Boolean,
    @Json(name = "free_pass_flg") val freePassFlg: Boolean,
    @Json(name = "complete_charge_free_flg") val completeChargeFreeFlg: Boolean,
    @Json(name = "charge_free_time") val chargeFreeTime: ChargeFreeTimeModel?,
    @Json(name = "update_type") val updateType: Int,
) : Parcelable {

    /**
     * Builds a new TitleMiniModel on every access from the id, name, authors and thumbnail. The
     * remaining positional arguments are filled with an empty string, zeros and false.
     */
    val getTitle: TitleMiniModel
        get() {
            return TitleMiniModel(
                this.titleId,
                this.titleName,
                this.auth,
                "",
                0,
                this.thumbnailUrl,
                0,
                false,
                false,
            )
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must match a read at the same position in createFromParcel. Booleans are
     * stored as ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(this.titleId)
        parcel.writeString(this.titleName)
        parcel.writeStringArray(this.auth)
        parcel.writeString(this.thumbnailUrl)
        parcel.writeInt(if (this.isFavorite) 1 else 0)
        parcel.writeInt(if (this.isChargeFree) 1 else 0)
        parcel.writeInt(if (this.freePassFlg) 1 else 0)
        parcel.writeInt(if (this.completeChargeFreeFlg) 1 else 0)
        // A leading 0 alone stands for null. A leading 1 is followed by the nested model's own
        // fields.
        if (this.chargeFreeTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.chargeFreeTime.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.updateType)
    }

    companion object CREATOR : android.os.Parcelable.Creator<UserFavoriteTitleModel> {

        /**
         * Reads in the same order as writeToParcel wrote. Any nonzero int becomes true. The !!
         * makes a null where a String is required throw instead of building the model.
         */
        override fun createFromParcel(parcel: android.os.Parcel): UserFavoriteTitleModel {
            return UserFavoriteTitleModel(
                titleId = parcel.readString()!!,
                titleName = parcel.readString()!!,
                auth = parcel.createStringArray(),
                thumbnailUrl = parcel.readString()!!,
                isFavorite = parcel.readInt() != 0,
                isChargeFree = parcel.readInt() != 0,
                freePassFlg = parcel.readInt() != 0,
                completeChargeFreeFlg = parcel.readInt() != 0,
                chargeFreeTime = if (parcel.readInt() == 0) null else parcelableCreator<ChargeFreeTimeModel>().createFromParcel(parcel),
                updateType = parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size holding only nulls.
         */
        override fun newArray(size: Int): Array<UserFavoriteTitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
