/*
 * Requests genre recommendations for a title and posts the list, or on failure an error model, to
 * the view model.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.contentcassette.repository.ContentCassetteRepository

/**
 * ジャンル別レコメンドリスト取得
 */
internal suspend fun EpubViewerViewModel.fetchRecommendGenre(
    titleId: String
) {
    // Any throwable, even one from creating the repository, goes to onFailure, where a missing
    // message or cause message becomes an empty string.
    runCatching {
        ContentCassetteRepository().getRecommendGenre(
            titleId
        )
    }.onSuccess {
        _recommend.postValue(it)
    }.onFailure { it: Throwable ->
        _errorCode.postValue(
            ErrorResultModel(
                it.message ?: "",
                it.cause?.message ?: ""
            )
        )
    }
}
