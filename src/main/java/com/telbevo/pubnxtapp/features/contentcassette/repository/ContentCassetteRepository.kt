/*
 * Repository that forwards content cassette requests to the blade server client and returns its
 * models. Each suspend call builds a new BladeServerApiClient, so no client state carries over
 * between calls.
 */
package com.telbevo.pubnxtapp.features.contentcassette.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.contentcassette.detail.model.ContentCassetteDetailModel
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel

class ContentCassetteRepository {

    /**
     * Suspends until the client returns, so it must be called from a coroutine.
     */
    suspend fun getRecommendGenre(titleId: String): RecommendGenreListModel {
        return BladeServerApiClient().getRecommendGenre(titleId)
    }

    suspend fun getContentCassetteDetail(contentCassetteId: String): ContentCassetteDetailModel {
        return BladeServerApiClient().getContentCassetteDetail(contentCassetteId)
    }

}
