/*
 * Fetches the rental price for a title and file number and posts the whole rental model to the
 * view model's rental live data. If the call throws, it logs the message and posts an error code
 * instead.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.util.LogUtil

suspend fun EpubReaderViewModel.getPurchaseWaRentalPriceCoroutine(
    titleId: String,
    fileNo: String
) {
    val ret = kotlin.runCatching {
        TitleStoryListRepository().getWaRentalPrice(
            titleId,
            fileNo,
            false
        )
    }
    if (ret.isSuccess) {
        val res = ret.getOrThrow()
        val storyRentalPriceModel  = (res.data as StoryRentalPriceModel?)
        // A missing coin price is treated as 0
        if (storyRentalPriceModel?.coin == null) {
            storyRentalPriceModel?.coin = 0
        }
        _storyRentalPriceInfoData.postValue(res.data)
    }
    ret.onFailure {
        LogUtil.e("Error Response, getWaRentalPrice: " + it.message)
        _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
    }
}
