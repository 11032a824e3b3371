/*
 * Has the same shape as RequestSignUpBladeModel but is serialized under the JSON key "mail_addr",
 * so the two produce different JSON bodies for the same address. Its Parcel form is the single
 * mailAddress string.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ユーザ仮登録画面 リクエストモデル
 *
 * @property mailAddress メールアドレス
 */
@JsonClass(generateAdapter = true)
data class RequestSignUpModel(
    @Json(name = "mail_addr") val mailAddress: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    /**
     * The write order must match the read order in the Parcel constructor; with one field, that
     * means just mailAddress.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestSignUpModel> {
            override fun createFromParcel(parcel: Parcel): RequestSignUpModel {
                return RequestSignUpModel(parcel)
            }

            override fun newArray(size: Int): Array<RequestSignUpModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
