/*
 * The request body that records a read volume, serialised by Moshi and Parcelable so it can be
 * passed between Android components. Only the three fields are parceled, in the order titleId,
 * volumeNumber, sampleFlag, and the Creator reads them back in that same order.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * リーダーの読んだ履歴のリクエストモデルクラス
 */
@JsonClass(generateAdapter = true)
data class RequestRegisterReadVolumeModel(
    /** 作品ID */
    @Json(name = "title_id")
    val titleId: String,

    /** 巻数 */
    @Json(name = "vol_no")
    val volumeNumber: String,

    /** サンプルフラグ */
    @Json(name = "sample_flg")
    val sampleFlag: Boolean,
) : Parcelable {

    /**
     * @suppress
     * */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @suppress
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(volumeNumber)
        // The flag is written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (sampleFlag) 1 else 0)
    }

    /**
     * @suppress
     * */
    class Creator : Parcelable.Creator<RequestRegisterReadVolumeModel> {
        /**
         * @suppress
         * */
        override fun createFromParcel(parcel: Parcel): RequestRegisterReadVolumeModel {
            // The two !! calls throw NullPointerException if either string was written as null.
            return RequestRegisterReadVolumeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * @suppress
         * */
        override fun newArray(size: Int): Array<RequestRegisterReadVolumeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes the Creator as the static CREATOR field that Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestRegisterReadVolumeModel> = Creator()
    }

}
