/*
 * Carries the member details from the JSON "result" object. They are parcelled as an int followed
 * by three strings in declaration order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberInfoModel(
    @Json(name = "is_member")
    val isMember: Int,
    @Json(name = "mail_addr")
    val mailAddress: String,
    @Json(name = "nickname")
    val userName: String,
    @Json(name = "user_id")
    val telbeVoUserId: String
) : Parcelable {
    /**
     * Each readString()!! throws if its slot held a null. MemberCheckResponseModel also reaches
     * this constructor when its presence flag reads 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isMember)
        parcel.writeString(mailAddress)
        parcel.writeString(userName)
        parcel.writeString(telbeVoUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberInfoModel> {
        override fun createFromParcel(parcel: Parcel): MemberInfoModel {
            return MemberInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<MemberInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
