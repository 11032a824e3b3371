/*
 * Describes a request to buy stories of a title. It is sent to the API as JSON, with the story
 * numbers under file_no_list and a bulk flag. It is also parceled so it can pass between Android
 * components. writeToParcel and CREATOR must keep the same field order: the title id, then the
 * string list, then the flag as an int.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPurchaseStoryModel(
    @Json(name = "title_id")
    val titleId: String,

    @Json(name = "file_no_list")
    val storyNumber: List<String>,

    @Json(name = "in_bulk_flg")
    val inBulkFlag: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write the fields to the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeStringList(storyNumber)
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (inBulkFlag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPurchaseStoryModel> = object :
            Parcelable.Creator<RequestPurchaseStoryModel> {
            /**
             * Rebuild the RequestPurchaseStoryModel instance from the Parcel.
             */
            override fun createFromParcel(p: Parcel): RequestPurchaseStoryModel {
                return RequestPurchaseStoryModel(
                    p.readString()!!, p.createStringArrayList()!!, p.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RequestPurchaseStoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
