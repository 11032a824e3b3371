/*
 * Wraps a response with a result code, an optional message and an optional token result, parsed
 * from JSON and parcelable. The nested result is written inline by its own writeToParcel and read
 * back through DRMTokenResultModel.CREATOR, so these two formats must stay in step.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRMTokenDataModel(
    @Json(name = "result_cd")
    val resultCd: String,
    @Json(name = "message")
    val message: String?,
    @Json(name = "result")
    val result: DRMTokenResultModel?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultCd)
        out.writeString(message)
        // A leading 0 marks a null result, otherwise the result follows
        if (result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The token string follows directly in the same parcel, with no class name or length
            // before it.
            result.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DRMTokenDataModel> {
        override fun createFromParcel(parcel: Parcel): DRMTokenDataModel =
            DRMTokenDataModel(parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else DRMTokenResultModel.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<DRMTokenDataModel?> = arrayOfNulls(size)
    }
}
