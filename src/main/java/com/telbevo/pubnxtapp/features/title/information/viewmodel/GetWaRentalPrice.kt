/*
 * Fetches a story's rental price model from a new TitleStoryListRepository and hands the callback
 * a model on every success. Errors are logged and posted to _errorCode without calling the
 * callback.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.util.LogUtil

suspend fun TitleInformationViewModel.getWaRentalPriceBody(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaRentalPrice: (r: StoryRentalPriceModel) -> Unit
) {
    runCatching {
        TitleStoryListRepository().getWaRentalPrice(titleId, storyNumber, inBulkFlag)
    }.onSuccess {
        // If data is present but coin is null, coin is set to 0 in place and that same object is
        // passed. If data is null, a new empty model is passed instead.
        if ((it.data as StoryRentalPriceModel?)?.coin != null) {
            callbackForGetWaRentalPrice((it.data as StoryRentalPriceModel))
        } else {
            (it.data as StoryRentalPriceModel?)?.coin = 0
            // data が無い場合は空のモデルを渡す
            callbackForGetWaRentalPrice((it.data as StoryRentalPriceModel?) ?: StoryRentalPriceModel())
        }
    }.onFailure { e ->
        LogUtil.e("Error Response, getWaRentalPrice: " + e.message)
        _errorCode.postValue(ErrorResultModel(e.message ?: "", e.cause?.message ?: ""))
    }
}
