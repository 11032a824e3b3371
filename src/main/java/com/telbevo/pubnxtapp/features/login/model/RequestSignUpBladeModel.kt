/*
 * Wraps a mail address that Moshi's generated adapter writes under the JSON key "mail_address" and
 * that the Parcelable code stores as the parcel's only string. LoginRepository.signUp builds this
 * model and passes it to BladeServerApiClient.signUpTemporary.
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
data class RequestSignUpBladeModel(
        @Json(name = "mail_address") val mailAddress: String
) : Parcelable {
    /**
     * Because of the !!, a parcel whose string entry is null throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestSignUpBladeModel> {
            override fun createFromParcel(parcel: Parcel): RequestSignUpBladeModel {
                return RequestSignUpBladeModel(parcel)
            }

            override fun newArray(size: Int): Array<RequestSignUpBladeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
