/*
 * Requests a volume's price from a new TitleVolumeListRepository, then posts it to the view
 * model's price LiveData, or posts an error model to its error LiveData.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository

/**
 * 単行本の価格情報を取得して更新する.
 */
suspend fun EpubViewerViewModel.fetchPurchaseVolumePrice(
    titleId: String,
    volumeNumber: String
) {
    val result = kotlin.runCatching {
        TitleVolumeListRepository().getTitleVolumePrice(titleId, volumeNumber)
    }

    // A successful response with null data posts nothing, so any earlier price stays.
    result.onSuccess { response ->
        response.data?.let { responseData ->
            _volumePriceInfoData.postValue(responseData)
        }
    }

    // The error is skipped only when the cause message contains the given text; a null cause or
    // message still reports it, since null != true.
    result.onFailure { throwable ->
        // 無料の単行本が含まれる場合はエラーとして通知しない
        if (throwable.cause?.message?.contains("\u7121\u6599\u306e\u5358\u884c\u672c\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059") != true) {
            // Missing messages become empty strings in the posted error model.
            _errorCode.postValue(ErrorResultModel(
                throwable.message ?: "",
                throwable.cause?.message ?: ""
            ))
        }
    }
}
