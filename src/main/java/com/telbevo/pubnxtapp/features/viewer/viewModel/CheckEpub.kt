/*
 * Fetches the EPUB URL for a title volume and saves it in Realm when it differs from the stored
 * one. It then posts a contents model built from it to _epubContentsData, or a failure to _errorCode.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository

internal suspend fun EpubReaderViewModel.checkEpubTask(titleId: String, volumeNumber: String, sampleFlg: Boolean, promotionFlg: Int, type: Int) {
    // Exceptions from getEpub are captured rather than thrown. sampleFlg is sent to getEpub as 1
    // or 0.
    val data = kotlin.runCatching { EpubViewerRepository().getEpub(titleId, volumeNumber, if (sampleFlg) 1 else 0, promotionFlg, type) }
    if(data.isSuccess && data.getOrNull() != null) {
        var url = RealmEpubContentsRepository().getEpubContentsUrlByVolume(titleId, volumeNumber, sampleFlg.toString())
        if(url != data.getOrNull()) {
            val result = data.getOrNull()
            if (result != null) {
                // The key is a plain concatenation: titleId "A1", volumeNumber "2" and true give
                // "A12true".
                RealmEpubContentsRepository().setEpubUrl(titleId + volumeNumber + sampleFlg, result)
            }
        }
        val model = RealmEpubContentsModel().createFromVolume(titleId,volumeNumber,sampleFlg.toString(), data.getOrNull()!!)

        // postValue permits calling from a background coroutine.
        _epubContentsData.postValue(model)
    }
    // On failure the error is printed and posted to _errorCode.
    data.exceptionOrNull()?.let {
        it.printStackTrace()
        _errorCode.postValue(ErrorResultModel(it.message.orEmpty(), it.cause?.message.orEmpty()))
    }
}
