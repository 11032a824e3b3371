/*
 * Fetches and deletes the library's reading history through the blade-server API client, building
 * a new BladeServerApiClient for every call; both methods suspend, so callers must run them from a
 * coroutine.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.library.model.ReadingHistoryListDataModel
import com.telbevo.pubnxtapp.features.library.readinghistory.model.RequestDeleteReadingHistoryModel

/**
 *　ライブラリー・閲覧履歴APIレポジトリ
 */
class ReadingHistoryRepository {
    // 閲覧履歴リスト一覧呼び出し
    suspend fun getReadingHistoryList(): ReadingHistoryListDataModel {
        return BladeServerApiClient().getReadingHistory()
    }

    // 閲覧履歴リスト削除
    suspend fun deleteReadingHistoryList(requestDeleteReadingHistoryModel: RequestDeleteReadingHistoryModel): String {
        // Passes the delete request through and returns the client's String response unchanged.
        return BladeServerApiClient().deleteReadingHistory(requestDeleteReadingHistoryModel)
    }
}
