/*
 * Describes one volume of a title with its price, sample flag and button type, parsed from JSON
 * via Moshi, parcelled between Android components and offered as purchasable content through
 * getValue. Equality and hashing cover all seven fields, while ordering uses only the numeric
 * value of volumeNo. The CREATOR reads the fields back in the order writeToParcel writes them,
 * with each nullable Int preceded by a 0 or 1 flag.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeModel(
    @Json(name = "vol_no") val volumeNo: String,
    @Json(name = "extra_image_url") val extraImageUrl: String,
    @Json(name = "title_vol_name") val titleVolumeName: String,
    @Json(name = "has_sample") val hasSample: Int?,
    @Json(name = "price") val price: Int?,
    @Json(name = "bt_type") var buttonType: Int,
    val volumeSequence: String = volumeNo): Parcelable, IPurchasableContent, Comparable<VolumeModel> {

    companion object CREATOR: Parcelable.Creator<VolumeModel>{
        override fun createFromParcel(parcel: Parcel): VolumeModel {
            return VolumeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0){
                    // A 0 flag restores null for hasSample; any other flag means the next int
                    // holds its value.
                    null
                }else{
                    parcel.readInt()!!
                },
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt()
                },
                parcel.readInt()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VolumeModel?> {
            return arrayOfNulls(size)
        }
    }

    override val value: Int get() {
        // Returns the price, treating a null price as 0.
        return price ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VolumeModel

        if (volumeNo != other.volumeNo) return false
        if (extraImageUrl != other.extraImageUrl) return false
        if (titleVolumeName != other.titleVolumeName) return false
        if (hasSample != other.hasSample) return false
        if (price != other.price) return false
        if (buttonType != other.buttonType) return false
        if (volumeSequence != other.volumeSequence) return false

        return true
    }

    override fun compareTo(other: VolumeModel): Int {
        // Compares by volumeNo parsed as an integer, so "2" sorts before "10"; volumeNo must be
        // numeric text or toInt throws NumberFormatException.
        return this.volumeNo.toInt() - other.volumeNo.toInt()
    }

    override fun hashCode(): Int {
        var result = volumeNo.hashCode()
        result = 31 * result + extraImageUrl.hashCode()
        result = 31 * result + titleVolumeName.hashCode()
        result = 31 * result + (hasSample?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        // buttonType is a non-null Int, so it is added directly instead of through hashCode.
        result = 31 * result + buttonType
        result = 31 * result + volumeSequence.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(volumeNo)
        dest.writeString(extraImageUrl)
        dest.writeString(titleVolumeName)
        if(hasSample == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(hasSample)
        }
        if(price == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(price)
        }
        dest.writeInt(buttonType)
        dest.writeString(volumeSequence)
    }
}
