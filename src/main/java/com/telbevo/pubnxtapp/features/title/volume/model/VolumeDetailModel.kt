/*
 * Holds one title's detail record (title fields, authors, publisher, tags and its volumes), filled
 * from JSON by Moshi's generated adapter using the snake_case keys, and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form one wire format and
 * must list fields in the same order. Each nullable non-String field is preceded by a 0/1 presence
 * marker, and each list or array by its element count, while nested AuthNewModel, DetailTagModel
 * and VolumeModel objects write and read themselves inline.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.AuthNewModel
import com.telbevo.pubnxtapp.features.title.model.DetailTagModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * @param titleId 作品ID
 * @param titleName 作品名
 * @param goodCount 作品への推奨数
 * @param extraImageUrl 付加画像URL
 * @param auth 作者リスト
 * @param publisherId 出版社ID
 * @param publisherName 出版社名
 * @param keisaiId 掲載ID
 * @param keisaiName 掲載名
 * @param detailTagList 作品タグ
 * @param volUpdateType 更新種別
 * @param isFavorite お気に入りフラグ
 * @param volCount 作品の巻数
 * @param volumeList 巻リスト
 * @param dispLimitFlg 表示制限フラグ
 */
@JsonClass(generateAdapter = true)
data class VolumeDetailModel(
        @Json(name = "title_id")
        var titleId: String,
        @Json(name = "title_name")
        val titleName: String?,
        @Json(name = "good_count")
        val goodCount: Int?,

        @Json(name = "extra_image_url")
        val extraImageUrl: String?,

        @Json(name = "author_list")
        val auth: List<AuthNewModel>?,

        @Json(name = "publisher_id")
        var publisherId: Int?,
        @Json(name = "publisher_name")
        var publisherName: String?,
        @Json(name = "keisai_id")
        var keisaiId: Int?,
        @Json(name = "keisai_name")
        var keisaiName: String?,

        @Json(name = "detail_tag_list")
        val detailTagList: Array<DetailTagModel>?,

        @Json(name = "vol_update_type")
        var volUpdateType: Int?,

        @Json(name = "is_favorite")
        var isFavorite: Boolean?,

        @Json(name = "vol_count")
        var volCount: Int?,

        @Json(name = "vol_list")
        var volumeList: List<VolumeModel>?,

        @Json(name = "disp_limit_flg")
        var dispLimitFlg: Boolean?
) : Parcelable {
    /**
     * Fills every field with a non-null empty, zero or false value, so parceling a default
     * instance writes presence marker 1 for every marked field.
     */
    constructor() : this("", "", 0, "", listOf(), 0, "", 0, "", arrayOf(), 0, false, 0, listOf(), false)

    override fun describeContents() = 0

    /**
     * Overridden because a data class prints an Array by identity; contentToString prints the tag
     * elements instead, or "null" when the array is absent.
     */
    override fun toString(): String {
        return "VolumeDetailModel(" +
                "titleId=$titleId, " +
                "titleName=$titleName, " +
                "goodCount=$goodCount, " +
                "extraImageUrl=$extraImageUrl, " +
                "auth=$auth, " +
                "publisherId=$publisherId, " +
                "publisherName=$publisherName, " +
                "keisaiId=$keisaiId, " +
                "keisaiName=$keisaiName, " +
                "detailTagList=${detailTagList.contentToString()}, " +
                "volUpdateType=$volUpdateType, " +
                "isFavorite=$isFavorite, " +
                "volCount=$volCount, " +
                "volumeList=$volumeList, " +
                "dispLimitFlg=$dispLimitFlg" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings carry their own null encoding, so they get no marker; the reader still applies
        // !! to titleId, so it must never be written as null.
        dest.writeString(titleId)
        dest.writeString(titleName)

        // Presence pattern: goodCount 5 writes 1 then 5, while null writes only 0, so the reader
        // must consume the marker before deciding whether a value follows.
        if (goodCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodCount)
        }

        dest.writeString(extraImageUrl)

        if (auth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so createFromParcel knows how many nested records
            // to read back, in list order.
            dest.writeInt(auth.size)
            auth.forEach { it.writeToParcel(dest, flags) }
        }
        if (publisherId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because publisherId is a var, so Kotlin cannot smart-cast it after
            // the null check.
            dest.writeInt(publisherId!!)
        }
        dest.writeString(publisherName)
        if (keisaiId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(keisaiId!!)
        }
        dest.writeString(keisaiName)

        if (detailTagList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // detailTagList is a val, so the null check smart-casts it and no !! is required here.
            dest.writeInt(detailTagList.size)
            detailTagList.forEach { it.writeToParcel(dest, flags) }
        }

        if (volUpdateType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(volUpdateType!!)
        }

        if (isFavorite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans become ints after the marker: true writes 1,1, false writes 1,0 and null
            // writes just 0.
            dest.writeInt(if (isFavorite!!) 1 else 0)
        }

        if (volCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(volCount!!)
        }

        if (volumeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(volumeList!!.size)
            volumeList!!.forEach { it.writeToParcel(dest, flags) }
        }

        // This is the last value written, so it must also be the last value read in
        // createFromParcel.
        if (dispLimitFlg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (dispLimitFlg!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VolumeDetailModel> {
            // Kotlin evaluates these arguments left to right, so each readInt or readString
            // consumes the parcel in exactly the order writeToParcel wrote it; moving one argument
            // shifts every read after it.
            override fun createFromParcel(source: Parcel) = VolumeDetailModel(
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else ArrayList<AuthNewModel>().apply {
                        // This readInt is the element count and runs only after the marker has
                        // shown the list is present.
                        repeat(source.readInt()) {
                            add(parcelableCreator<AuthNewModel>().createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else Array(source.readInt()) {
                        // The Array constructor calls this lambda once per index in ascending
                        // order, so tags come back in their written order.
                        parcelableCreator<DetailTagModel>().createFromParcel(source)
                    },
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else ArrayList<VolumeModel>().apply {
                        repeat(source.readInt()) {
                            add(VolumeModel.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else source.readInt() != 0
            )

            // Supplies an empty slot array of the requested size for the framework to fill.
            override fun newArray(size: Int) = Array<VolumeDetailModel?>(size) { null }
        }
    }
}
