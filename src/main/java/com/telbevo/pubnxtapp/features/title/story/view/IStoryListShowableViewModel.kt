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
    val storyReadableModel: LiveData<Response<StoryReadableModel>>
    /**
     * Holds the same result type as storyReadableModel but mutable, so a holder can set or
     * reset the value.
     */
    val _storyReadableState: MutableLiveData<Response<StoryReadableModel>>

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
        callbackForGetWaPrice: (Int?) -> Unit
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
    val checkChargeTime: ChargeFreeTimeModel?
    val containsFreePass: Boolean
    val storyList: List<StoryModel>
    val storyInfoMap: Map<String, RealmStoryModel>

    val volumeName: String
    val readingStorySeq: String
    val remainCount: Int

    fun updateViewList()
}
