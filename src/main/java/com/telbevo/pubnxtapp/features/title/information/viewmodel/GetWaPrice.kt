/*
 * Looks up a story's coin price from a new TitleStoryListRepository, passing inBulkFlag through,
 * and hands the price to the callback. A thrown error is logged and posted to _errorCode instead.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryPriceModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.util.LogUtil

/**
 * TitleInformationViewModel.getWaPriceBody
 *
 */
suspend fun TitleInformationViewModel.getWaPriceBody(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaPrice: (p: Int?) -> Unit
) {
    runCatching {
        TitleStoryListRepository().getWaPrice(titleId, storyNumber, inBulkFlag)
    }.onSuccess {
        // Null data and a null coin both give 0, so the callback never receives null.
        if ((it.data as StoryPriceModel?)?.coin != null) {
            callbackForGetWaPrice((it.data as StoryPriceModel).coin)
        } else {
            callbackForGetWaPrice(0)
        }
    }.onFailure { e ->
        LogUtil.e("Error Response, getWaPrice: " + e.message)
        // The callback is not called on failure.
        _errorCode.postValue(ErrorResultModel(e.message ?: "", e.cause?.message ?: ""))
    }
}
