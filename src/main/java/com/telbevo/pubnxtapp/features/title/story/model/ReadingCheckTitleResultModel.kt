/*
 * Carries one title and volume entry of a reading-check result. A Moshi-generated adapter maps it
 * from the snake_case JSON keys, and it can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must walk the fields in the same fixed order, because a Parcel holds
 * no field names. The nullable rentalFlg carries a presence marker so that null survives the round
 * trip.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingCheckTitleResultModel(
    // 作品ID
    @Json(name = "title_id") val titleId: String,
    // 巻数
    @Json(name = "vol_no") val volumeNo: String,
    // 作品名
    @Json(name = "title_name") val titleName: String,
    // 「作品名＋巻数」
    @Json(name = "title_vol_name") val titleVolumeName: String,
    // 画像URL
    @Json(name = "extra_image_url") val imageUrl: String,
    // サンプルコンテンツ有無（有：true／無：false）
    @Json(name = "sample_flg") val sampleFlg: Boolean,
    // ファイルNo
    @Json(name = "file_no") val fileNo: String?,
    // 話名
    @Json(name = "title_wa_name") val storyName: String?,
    // 作品レンタル（有：true／無:false）
    @Json(name = "rental_flg") val rentalFlg: Boolean?,
    // メッセージ
    @Json(name = "message") val message: String?,
    // オブジェクトURL
    @Json(name = "object_url") val objectUrl: String?,
    // レンタル期間
    @Json(name = "rental_at") val rentalAt: String?,
    // コンテンツID
    @Json(name = "contents_id") val contentsId: String?,
    // データ
    @Json(name = "data") val data: String?
) : Parcelable {

    /**
     * Builds an instance without arguments, filling the strings with fixed text and both flags
     * with false.
     */
    constructor() : this("", "", "", "", ",", false, "", "", false, "", "", "", "", "")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change the same way in createFromParcel, or
     * every later read shifts onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeString(volumeNo)
        dest.writeString(titleName)
        dest.writeString(titleVolumeName)
        dest.writeString(imageUrl)
        // Writes the flag as an int, 1 or 0, which createFromParcel turns back with != 0.
        dest.writeInt(if (sampleFlg) 1 else 0)
        dest.writeString(fileNo)
        dest.writeString(storyName)
        // null のときは 0 のみ、値があるときは 1 に続けて値を書き込む
        dest.writeInt(rentalFlg?.let { dest.writeInt(1); if (it) 1 else 0 } ?: 0)
        dest.writeString(message)
        dest.writeString(objectUrl)
        dest.writeString(rentalAt)
        dest.writeString(contentsId)
        dest.writeString(data)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReadingCheckTitleResultModel> {
            // Reads the values back in write order. The first five use !! because their properties
            // are non-null, so a null read from the parcel throws here.
            override fun createFromParcel(parcel: Parcel) =
                ReadingCheckTitleResultModel(
                    titleId = parcel.readString()!!,
                    volumeNo = parcel.readString()!!,
                    titleName = parcel.readString()!!,
                    titleVolumeName = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    sampleFlg = parcel.readInt() != 0,
                    fileNo = parcel.readString(),
                    storyName = parcel.readString(),
                    rentalFlg = if (parcel.readInt() !=0) parcel.readInt()!=0 else null,
                    message = parcel.readString(),
                    objectUrl = parcel.readString(),
                    rentalAt = parcel.readString(),
                    contentsId = parcel.readString(),
                    data = parcel.readString()
                )

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<ReadingCheckTitleResultModel>(size)
        }
    }
}
