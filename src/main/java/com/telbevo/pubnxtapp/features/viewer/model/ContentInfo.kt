/*
 * Describes one content item: its sequence, name, sales type, price, purchase flag, volume and
 * story numbers, and an optional my-book flag. The item is read from JSON and can be sent through
 * a Parcel. The writer and the reader must use the same field order.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentInfo(
    @Json(name = "seq")
    val sequence: String,
    @Json(name = "content_name")
    val contentName: String,
    @Json(name = "sales_type")
    val salesType: String,
    val price: Int,
    val purchase: Boolean,
    @Json(name = "volume_no")
    val volumeNumber: String,
    @Json(name = "story_no")
    val storyNumber: String,
    @Json(name = "is_my_book")
    val isMyBook: Boolean?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sequence)
        out.writeString(contentName)
        out.writeString(salesType)
        out.writeInt(price)
        // The flag is stored as 1 or 0. On reading, any nonzero value counts as true.
        out.writeInt(if (purchase) 1 else 0)
        out.writeString(volumeNumber)
        out.writeString(storyNumber)
        // A leading 0 marks a null flag, otherwise the flag value follows
        if (isMyBook == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isMyBook) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentInfo> {
        /**
         * Kotlin evaluates arguments from left to right, so the reads follow the order the fields
         * were written. Each !! throws a NullPointerException if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): ContentInfo =
            ContentInfo(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<ContentInfo?> = arrayOfNulls(size)
    }
}
