/*
 * Holds one title's story list as decoded from JSON by Moshi, and lets it travel between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must read and write the
 * fields in the same order, with each nested StoryModel and ChargeFreeTimeModel written in line.
 * getSubList builds a page of the list that keeps the title-level fields.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Story list data
 * @param titleId The ID of the title
 * @param countStory value from wa_count
 * @param freePassCount value from free_pass_count
 * @param titleName The name of the title
 * @param storyList Story list
 * @param currentStoryOrderIndex store current disp order
 */
@JsonClass(generateAdapter = true)
data class StoryListDataModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "wa_count") val countStory: Int,
    @Json(name = "free_pass_count") val freePassCount: Int?,
    @Json(name = "title_name") val titleName: String?,
    @Json(name = "wa_list") val storyList: List<StoryModel>,
    @Json(name = "current_wa_disp_order") val currentStoryOrderIndex: Int?,
    @Json(name = "rental_flg") val isRental: Boolean?,
    val chargeTime: ChargeFreeTimeModel?,
    @Json(name = "purchase_flg") val purchaseFlg: Boolean?
) : Parcelable {
    /***
     * Constructor with empty values
     */
    constructor() : this("", 0, 0, "", emptyList(), 0, false, null, false)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryListDataModel> {
            override fun createFromParcel(parcel: Parcel): StoryListDataModel {
                // The titleId is always written first and is never null, so the non-null assertion
                // matches what writeToParcel produces.
                val _titleId = parcel.readString()!!
                val _countStory = parcel.readInt()
                // Each nullable field is preceded by a marker int, where 0 means null and 1 means
                // the value follows, so the value is read only when the marker is nonzero.
                val _freePassCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val _titleName = parcel.readString()
                // The story count comes first, then that many StoryModel records, one after
                // another.
                val listStorySize = parcel.readInt()
                val _storyList = mutableListOf<StoryModel>()
                for (i in 0 until listStorySize) {
                    // Indices run 0 upward, so inserting at i appends the stories in the order
                    // they were written.
                    _storyList.add(i, parcelableCreator<StoryModel>().createFromParcel(parcel))
                }
                val _currentStoryOrderIndex = if (parcel.readInt() == 0) null else parcel.readInt()
                // A Boolean is stored as a marker followed by 1 for true or 0 for false.
                val _isRental = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val _chargeTime = if (parcel.readInt() == 0) null else parcelableCreator<ChargeFreeTimeModel>().createFromParcel(
                    parcel
                )
                val _purchaseFlg = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return StoryListDataModel(
                    titleId = _titleId,
                    countStory = _countStory,
                    freePassCount = _freePassCount,
                    titleName = _titleName,
                    storyList = _storyList,
                    currentStoryOrderIndex = _currentStoryOrderIndex,
                    isRental = _isRental,
                    chargeTime = _chargeTime,
                    purchaseFlg = _purchaseFlg
                )
            }

            override fun newArray(size: Int): Array<StoryListDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Divide story list
     */
    // The start index of sub list
    // The limit item which you want to get
    fun getSubList(
        offset: Int,
        limit: Int
    ): StoryListDataModel {
        // Takes storyList.subList(offset, offset + limit), so offset 10 and limit 20 gives items
        // 10 to 29, and a range past the list size throws IndexOutOfBoundsException. purchaseFlg
        // is always false on the result, whatever this instance holds.
        return StoryListDataModel(
            this.titleId, this.countStory, this.freePassCount, this.titleName,
            this.storyList.subList(offset, limit + offset), this.currentStoryOrderIndex, this.isRental, this.chargeTime,
            false
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel: each field is written in the same order, and each
     * null check uses the same 0/1 marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeInt(countStory)
        if (freePassCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(freePassCount)
        }
        dest.writeString(titleName)
        // The size is written before the items so the reader knows how many StoryModel records to
        // rebuild.
        dest.writeInt(storyList.size)
        for (story in storyList) {
            story.writeToParcel(dest, flags)
        }
        if (currentStoryOrderIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentStoryOrderIndex)
        }
        if (isRental == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRental) 1 else 0)
        }
        if (chargeTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chargeTime.writeToParcel(dest, flags)
        }
        // The check is written the other way round from the fields above, but the layout is the
        // same: 1 and the flag when set, 0 when null.
        if (purchaseFlg != null) {
            dest.writeInt(1)
            dest.writeInt(if (purchaseFlg) 1 else 0)
        } else
            dest.writeInt(0)
    }
}
