/*
 * Fetches the ranking by delegating to BladeServerApiClient, which is the sole data source for the
 * ranking screen.
 */
package com.telbevo.pubnxtapp.features.ranking.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.ranking.model.RankingDataModel

/**
 * ランキングを取得するためのレポジトリ
 */
class RankingRepository {
    /**
     * ランキングの取得処理
     * @return レスポンス
     * @throws Exception {@link BladeServerApiClient} が返す例外をそのままthrow
     */
    suspend fun getRanking(): RankingDataModel {
        // A new client is created on every call, and any exception it throws reaches the caller
        // unchanged.
        return BladeServerApiClient().getRanking()
    }
}
