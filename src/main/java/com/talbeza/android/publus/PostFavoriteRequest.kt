/*
 * Registers a title as a favorite; success posts nothing, while a failure is logged and reported
 * through the view model's error code.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository
import com.telbevo.pubnxtapp.util.LogUtil

/**
 * お気に入り登録
 */
internal suspend fun EpubViewerViewModel.postFavoriteRequest(
    titleId: String
) {
    runCatching {
        FavoriteRepository().postFavorite(RequestFavoriteModel(titleId))
    }.onFailure { throwable ->
        LogUtil.e("Error Response, postFavorite: " + throwable.message)
        // The error model pairs the throwable's message with its cause's message, each replaced by
        // an empty string when absent.
        _errorCode.postValue(
            ErrorResultModel(
                throwable.message ?: "",
                throwable.cause?.message ?: ""
            )
        )
    }
}
