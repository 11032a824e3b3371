/*
 * Describes one episode offered for purchase, decoded from JSON, and exposes its buy price and
 * rental coin cost through IPurchasableContent. writeToParcel writes every field in declaration
 * order, with the nested rentalPrice appended last. CREATOR rebuilds the object from positional
 * constructor arguments read in that same order. Any change to field order or type must therefore
 * be made in both methods together.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryPurchaseModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "vol_no") val volNo: String,
    @Json(name = "file_no") val fileNo: String,
    @Json(name = "price") val price: Int,
    @Json(name = "extra_image_url") val extraImageUrl: String,
    @Json(name = "title_wa_name") val titleWaName: String,
    @Json(name = "disp_type") val dispType: Int,
    @Json(name = "rental_limit_time") val rentalLimitTime: String?,
    @Json(name = "thumbnail_disp_flg") val thumbnailDispFlg: Boolean,
    val storySequence: String = fileNo,
    var rentalPrice: StoryRentalPriceModel = StoryRentalPriceModel()
) : Parcelable, IPurchasableContent {

    /**
     * Empty defaults, except that rentalLimitTime is "" rather than null and thumbnailDispFlg is
     * true; storySequence becomes "" through fileNo.
     */
    constructor() : this(
        "",
        "",
        "",
        0,
        "",
        "",
        0,
        "",
        true
    )

    override val value: Int
        get() = price

    /**
     * A missing coin amount counts as a rental value of 0.
     */
    override val rentalValue: Int
        get() = rentalPrice.coin ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(titleId)
            writeString(volNo)
            writeString(fileNo)
            writeInt(price)
            writeString(extraImageUrl)
            writeString(titleWaName)
            writeInt(dispType)
            writeString(rentalLimitTime)
            // Parcel has no boolean write here, so true is stored as 1 and false as 0, and the
            // read side treats any non-zero value as true.
            writeInt(if (thumbnailDispFlg) 1 else 0)
            writeString(storySequence)
            rentalPrice.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryPurchaseModel> {
        override fun createFromParcel(parcel: Parcel): StoryPurchaseModel {
            // Each read is matched by position to a write; only rentalLimitTime may come back
            // null, while the other strings throw if null. The last call consumes the bytes that
            // rentalPrice.writeToParcel appended.
            return StoryPurchaseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                StoryRentalPriceModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StoryPurchaseModel>(size)
    }
}
