/*
 * Describes one readable story: its title, volume and file identifiers, display texts, rental and
 * purchase flags and content locations. It is parsed from JSON by a Moshi-generated adapter and
 * carried between Android components as a Parcelable. writeToParcel lays the fourteen fields out
 * in declaration order, and the Parcel constructor, reached through CREATOR, must read them in
 * exactly that order. Nullable Booleans take a presence marker before their value, so the reader
 * consumes one or two ints per flag.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryReadableModel(
    /**
     * タイトルID
     */
    @Json(name = "title_id")
    val titleId: String,

    /**
     * 巻数
     */
    @Json(name = "vol_no")
    val volumeNo: String,

    /**
     * ファイル番号
     */
    @Json(name = "file_no")
    val fileNo: String,

    /**
     * タイトル名
     */
    @Json(name = "title_name")
    val titleName: String?,

    /**
     * 話名
     */
    @Json(name = "title_wa_name")
    var storyName: String?,

    /**
     * 画像URL
     */
    @Json(name = "extra_image_url")
    var imageUrl: String?,

    /**
     * レンタルフラグ
     */
    @Json(name = "rental_flg")
    val rentalFlag: Boolean?,

    /**
     * 購入フラグ
     */
    @Json(name = "purchased_flg")
    val purchasedFlg: Boolean?,

    /**
     * メッセージ
     */
    @Json(name = "message")
    val message: String?,

    @Json(name = "object_url")
    val objectUrl: String?,

    @Json(name = "rental_at")
    val rentalAt: String?,

    @Json(name = "contents_id")
    var contentsId: String?,

    @Json(name = "data")
    val data: String?,

    /**
     * webtoonのフラグ
     */
    @Json(name = "webtoon_flg")
    val webtoonFlag: Boolean?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryReadableModel> {
            override fun createFromParcel(parcel: Parcel): StoryReadableModel {
                return StoryReadableModel(parcel)
            }

            override fun newArray(size: Int): Array<StoryReadableModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the three identifiers are expected
     * present because they were written from non-null properties. For each flag, a leading 0 means
     * null and the value int is never read; otherwise the second int gives the Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    /**
     * Joins the three identifiers with no separator, so titleId "A1", volumeNo "002" and fileNo
     * "3" yield "A10023".
     */
    val getEpubFileId: String
        get() = titleId + volumeNo + fileNo

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeString(volumeNo)
        dest.writeString(fileNo)
        dest.writeString(titleName)
        dest.writeString(storyName)
        dest.writeString(imageUrl)

        // Null writes only the marker 0; false writes 1 then 0, and true writes 1 then 1.
        if (rentalFlag == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (rentalFlag) 1 else 0)
        }

        if (purchasedFlg == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (purchasedFlg) 1 else 0)
        }

        dest.writeString(message)
        dest.writeString(objectUrl)
        dest.writeString(rentalAt)
        dest.writeString(contentsId)
        dest.writeString(data)

        // webtoonFlag is written last, matching the final read in the Parcel constructor.
        if (webtoonFlag == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (webtoonFlag) 1 else 0)
        }
    }
}
