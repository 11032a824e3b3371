/*
 * Marks a volume file as liked by sending its title, volume number and file number; only failures
 * are visible, being logged and posted as an error model.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.good.model.RequestGoodModel
import com.telbevo.pubnxtapp.features.good.repository.GoodRepository
import com.telbevo.pubnxtapp.util.LogUtil

/**
 * いいね済みに登録
 */
internal suspend fun EpubViewerViewModel.postGoodRequest(
    titleId: String,
    volumeNumber: String,
    fileNo: String
) {
    runCatching {
        GoodRepository().postGood(
            RequestGoodModel(
                titleId,
                volumeNumber,
                fileNo
            )
        )
    }
    .onFailure { throwable ->
        LogUtil.e("Error Response, postGood: " + throwable.message)
        // A throwable with no message and no cause yields an error model of two empty strings.
        _errorCode.postValue(
            ErrorResultModel(
                throwable.message ?: "",
                throwable.cause?.message ?: ""
            )
        )
    }
}
