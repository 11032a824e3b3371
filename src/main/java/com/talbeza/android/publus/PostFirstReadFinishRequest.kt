/*
 * Tells the server that a volume file was read to the end for the first time, then records locally
 * that this notice was sent; failures are logged and posted as an error model instead.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmConfigRepository
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.preference.model.FirstReadFinishRequestModel
import com.telbevo.pubnxtapp.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 初回読了通知
 */
internal suspend fun EpubViewerViewModel.postFirstReadFinishRequest(
    titleId: String,
    volumeNumber: String,
    fileNo: String
) {
    // The identifiers are passed through to the request model unchanged.
    runCatching {
        BladeServerApiClient().postFirstReadFinish(
            FirstReadFinishRequestModel(
                titleId,
                volumeNumber,
                fileNo
            )
        )
    }.onSuccess {
        // The sent flag is written in a new coroutine on the IO dispatcher, so this function can
        // return before the flag is stored, and the result of that write is not reported here.
        CoroutineScope(Dispatchers.IO).launch {
            RealmConfigRepository().setSentFirstRead(true)
        }
    }.onFailure { throwable ->
        LogUtil.e("Error Response, postFirstReadFinish: " + throwable.message)
        _errorCode.postValue(
            ErrorResultModel(
                throwable.message ?: "",
                throwable.cause?.message ?: ""
            )
        )
    }
}
