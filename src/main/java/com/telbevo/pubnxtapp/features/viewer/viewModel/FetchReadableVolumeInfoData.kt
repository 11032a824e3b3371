/*
 * Fetches readability for a whole volume on the IO dispatcher, posting the repository result to
 * _volumeReadingInfoData or, on any failure, an error model.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 読み出し可否判定APIを叩いてレスポンスを取得 */
suspend fun EpubReaderViewModel.loadReadableVolumeInfo(
    titleId: String,
    volumeNumber: String,
    sampleFlg: Boolean
): Unit =
    withContext(Dispatchers.IO) {
        // Unlike the story check, no license lookup is made, and every failure, including HTTP
        // 502, goes to the error code.
        runCatching {
            val repository = EpubViewerRepository()
            return@runCatching repository.getReadableInfoByVolume(
                titleId,
                volumeNumber,
                sampleFlg
            )
        }.onSuccess { result ->
            _volumeReadingInfoData.postValue(result)
        }.onFailure { exception ->
            LogUtil.e("Error Response, getReadingCheckByVolume: ${exception.message}")
            // Null exception or cause messages become empty strings.
            _errorCode.postValue(ErrorResultModel(exception.message ?: "", exception.cause?.message ?: ""))
        }
    }
