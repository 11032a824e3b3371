/*
 * Sends a volume purchase through a new PurchaseRepository and turns the outcome into view-model
 * state: the response's resultCode on success, otherwise a logged error.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.util.LogUtil

internal suspend fun EpubReaderViewModel.postPurchaseVolume(requestBody: RequestPurchaseVolumeModel) {
  runCatching {
    PurchaseRepository().postPurchaseVolume(requestBody)
  }.onSuccess {
    _purchaseVolumeResult.postValue(SingleEvent(it.resultCode ?: return@onSuccess))
  }.onFailure { error ->
    LogUtil.e(error.toString())
    // A missing message or cause message becomes an empty string, so the error model always gets
    // two non-null texts.
    _errorCode.postValue(
      ErrorResultModel(
        error.message.orEmpty(),
        error.cause?.message.orEmpty(),
      ),
    )
  }
}
