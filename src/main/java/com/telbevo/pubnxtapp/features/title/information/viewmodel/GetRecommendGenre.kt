/*
 * Fetches recommended genres for a title and posts them to _recommend. If the call throws, it
 * posts the exception's message and cause message to _errorCode instead.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.contentcassette.repository.ContentCassetteRepository

/**
 * TitleInformationViewModel.getRecommendGenreBody
 *
 */
suspend fun TitleInformationViewModel.getRecommendGenreBody(titleId: String) {
    runCatching {
        // Each call builds its own repository instance.
        ContentCassetteRepository().getRecommendGenre(titleId)
    }.onSuccess { response: RecommendGenreListModel ->
        _recommend.postValue(response)
    }.onFailure { e ->
        _errorCode.postValue(ErrorResultModel(e.message ?: "", e.cause?.message ?: ""))
    }
}
