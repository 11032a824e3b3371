/*
 * Asks the repository whether a story can be opened, passing along whether DRMManager already
 * holds a license for the title and volume. On success it posts the response and calls
 * callbackForFree. On failure it either raises the cannot-open event or calls callbackForUnfree
 * and posts an error code.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.util.LogUtil

/**
 *
 * TitleInformationViewModel.checkReadableStoryBody
 *
 */
suspend fun TitleInformationViewModel.checkReadableStoryBody(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean,
        callbackForFree: () -> Unit,
        callbackForUnfree: () -> Unit
) {
    runCatching {
        // titleId "T1" and volumeNo "003" give "urn:booklivefun:cid:T1003", because nothing
        // separates the two values.
        val licenseExists = DRMManager().isExistsLicense("urn:booklivefun:cid:" + titleId + volumeNo)
        titleInfoRepository.checkReadable(titleId, volumeNo, fileNo, licenseExists, isConfirmChargeFree, freePassConfirmFlg)
    }.onSuccess { checkReadableResponse ->
        _storyReadableState.postValue(checkReadableResponse)
        callbackForFree()
    }.onFailure { e ->
        when {
            // HTTP 502 はエラーコードではなく、コンテンツを開けないことを通知する
            e.message?.contains("HTTP 502") == true -> {
                // Only this branch skips callbackForUnfree and the error code.
                _cannotOpenContentFlag.postValue(SingleEvent(true))
            }
            else -> {
                callbackForUnfree()
                LogUtil.e("Error Response, getViewerReadingCheckByStory: " + e.message)
                // Null messages become empty strings.
                _errorCode.postValue(ErrorResultModel(e.message ?: "", e.cause?.message ?: ""))
            }
        }
    }

}
