/*
 * Declares what a story-list screen needs from its view model: the story list and per-story info,
 * the readable-check result exposed as LiveData, and callback-based price and rental-state
 * lookups. Results of the asynchronous checks reach the caller either through the readable
 * LiveData or through the callbacks passed in, so an implementation decides which callback runs
 * for each outcome.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

interface IStoryListShowableViewModel {
    fun getStoryReadableModel(): LiveData<Response<StoryReadableModel>>
    /**
     * Returns the same result type as getStoryReadableModel but mutable, so a holder can set or
     * reset the value.
     */
    fun get_storyReadableState(): MutableLiveData<Response<StoryReadableModel>>

    fun checkReadableStory(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        hasLicense: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean,
        callbackForFree: () -> Unit,
        callbackForUnfree: () -> Unit
    )

    fun getWaPrice(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaPrice: (Int) -> Unit
    )

    fun getWaRentalPrice(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaRentalPrice: (StoryRentalPriceModel) -> Unit
    )

    fun checkExpiredState(
        titleId: String,
        storyNumber: String,
        callbackForRentalNow: () -> Unit,
        callbackForExpired: () -> Unit
    )

    fun clearReadingCheckResult()

    /**
     * Nullable, so callers must handle the case where no charge time is available.
     */
    fun getCheckChargeTime(): ChargeFreeTimeModel?
    fun getContainsFreePass(): Boolean
    fun getStoryList(): List<StoryModel>
    fun getStoryInfoMap(): Map<String, RealmStoryModel>

    val volumeName: String
    val readingStorySeq: String
    val remainCount: Int

    fun updateViewList()
}
