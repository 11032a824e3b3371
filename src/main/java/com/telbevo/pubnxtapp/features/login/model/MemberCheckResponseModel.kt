/*
 * Holds the member-check reply, whose JSON "result" object becomes a MemberInfoModel, and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in step, because Parcel reads are purely positional. The order is message, a 0/1 presence
 * flag, the nested member fields, then resultCode.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberCheckResponseModel(
    @Json(name = "message")
    val message: String?,
    @Json(name = "result")
    val authInfoModel: MemberInfoModel?,
    @Json(name = "result_cd")
    val resultCode: String
) : Parcelable {
    /**
     * resultCode is read with !!, so a null in its slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks a missing member info
        if (parcel.readInt() == 0) null else MemberInfoModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A null member is written as one 0 with no nested fields, so the reader must skip
        // straight to resultCode.
        if (authInfoModel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            authInfoModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(resultCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberCheckResponseModel> {
        override fun createFromParcel(parcel: Parcel): MemberCheckResponseModel {
            return MemberCheckResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<MemberCheckResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
