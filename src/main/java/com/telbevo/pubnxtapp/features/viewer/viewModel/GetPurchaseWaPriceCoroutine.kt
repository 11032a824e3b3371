/*
 * Fetches the coin price for a title and file number and posts it to the view model's price live
 * data. If the call throws, it logs the message and posts an error code instead, so each call
 * updates only one of the two streams.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryPriceModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.util.LogUtil

suspend fun EpubReaderViewModel.getPurchaseWaPriceCoroutine(
    titleId: String,
    fileNo: String
) {
    val ret = kotlin.runCatching {
        TitleStoryListRepository().getWaPrice(
            titleId,
            fileNo,
            false
        )
    }
    if (ret.isSuccess) {
        val res = ret.getOrThrow()
        // The cast accepts a null data field, and a null model or a null coin both post 0.
        val purchasedWaPrice = (res.data as StoryPriceModel?)?.coin ?: 0
        _storyPriceInfoData.postValue(purchasedWaPrice)
    }
    ret.onFailure {
        LogUtil.e("Error Response, getWaPrice: " + it.message)
        _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
    }
}
