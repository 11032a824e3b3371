/*
 * Holds image URLs and a refund-display flag that a generated Moshi adapter fills from JSON, with
 * absent keys falling back to an empty string or false. The same values move between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, which CREATOR calls, reads them back in that same order. Any added or reordered
 * field must therefore change both sides together.
 */
package com.telbevo.pubnxtapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for displaying usage benefits image (Login merit)
 * */
@JsonClass(generateAdapter = true)
data class LoginMeritModel(
    @Json(name = "image_url_home_termination_info")
    val imageUrlHomeTerminationInfo: String = "",

    @Json(name = "image_url_home_login")
    val imageUrlHomeLogin: String = "",

    @Json(name = "image_url_my_page_login")
    val imageUrlMyPageLogin: String = "",

    @Json(name = "image_url_login_explanation_of_content_transfer")
    val imageUrlLoginExplanationOfContentTransfer: String = "",

    @Json(name = "image_url_login_explanation_of_content_transfer_for_web_view")
    val imageUrlLoginExplanationOfContentTransferForWebView: String = "",

    @Json(name = "show_home_refund")
    val showHomeRefund: Boolean? = false,

    @Json(name = "image_url_home_refund")
    val imageUrlHomeRefund: String? = "",

    ) : Parcelable {
    /**
     * The first five properties are non-null strings, so for parcels produced by writeToParcel the
     * `!!` holds, while imageUrlHomeRefund is read without it and may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // Presence marker first, then the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrlHomeTerminationInfo)
        parcel.writeString(imageUrlHomeLogin)
        parcel.writeString(imageUrlMyPageLogin)
        parcel.writeString(imageUrlLoginExplanationOfContentTransfer)
        parcel.writeString(imageUrlLoginExplanationOfContentTransferForWebView)
        // The nullable Boolean is preceded by a marker int: null writes only 0, true writes 1 then
        // 1, and false writes 1 then 0. The constructor reads the second int only when the marker
        // is non-zero.
        if (showHomeRefund == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showHomeRefund) 1 else 0)
        }
        parcel.writeString(imageUrlHomeRefund)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginMeritModel> {
        override fun createFromParcel(parcel: Parcel): LoginMeritModel {
            return LoginMeritModel(parcel)
        }

        override fun newArray(size: Int): Array<LoginMeritModel?> {
            return arrayOfNulls(size)
        }
    }
}
