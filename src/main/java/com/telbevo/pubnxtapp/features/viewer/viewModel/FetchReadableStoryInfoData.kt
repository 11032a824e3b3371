/*
 * Asks the repository whether a story can be read, passing along whether a DRM license already
 * exists for its volume, and publishes the answer or the failure through the view model's
 * LiveData. Work runs on the IO dispatcher, so results go out with postValue.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 読み出し可否判定APIを叩いてレスポンスを取得 */
suspend fun EpubReaderViewModel.loadReadableStoryInfo(
    titleId: String,
    volumeNumber: String,
    storyNumber: String,
    isConfirmChargeFree: Boolean,
    freePassConfirmFlg: Boolean
): Unit =
    withContext(Dispatchers.IO) {
        runCatching {
            // The content ID joins titleId and volumeNumber with no separator, so title "123" and
            // volume "4" give an ID ending in "cid:1234".
            val hasLicence = DRMManager().isExistsLicense("urn:booklivefun:cid:$titleId${volumeNumber}")
            val repository = EpubViewerRepository()
            return@runCatching repository.getReadableInfoByStory(
                titleId,
                volumeNumber,
                storyNumber,
                hasLicence,
                isConfirmChargeFree,
                freePassConfirmFlg,
            )
        }.onSuccess { result ->
            _storyReadingInfoData.postValue(result)
        }.onFailure { exception ->
            if (exception.message?.contains("HTTP 502") == true) {
                // A failure whose message mentions HTTP 502 only raises the one-shot cannot-open
                // event and sets no error code.
                _cannotOpenContentFlag.postValue(SingleEvent(true))
            } else {
                LogUtil.e("Error Response, getReadingCheck: ${exception.message}")
                _errorCode.postValue(ErrorResultModel(exception.message ?: "", exception.cause?.message ?: ""))
            }
        }
    }
