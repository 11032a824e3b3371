/*
 * Wraps the Blade server API service so each request for reading info or story lists returns a
 * plain model or throws a Throwable. Every method runs in the same order: it writes a start entry
 * to the crash log, awaits the service call, then checks both the API result field and the HTTP
 * code in the response. A failed check logs an abnormal end and throws. A passed check records the
 * server's request time as the last access date, logs a normal end and returns the data.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadingInfoModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeReadingInfoModel

/**
 * Each request method stands alone and needs no call order. The only shared state is the injected
 * service, and a new last-access repository is created on each success.
 */
class BladeServerApiClient(
    private val service: IBladeServerAPIService
) {
    /** API リクエスト：ビューアリーダー情報取得
     * @param titleId タイトルID
     * @param volumeNo 巻数
     * @param sampleFlg サンプルフラグ
     * @return VolumeReadingInfoModel 閲覧時情報
     * @throws Throwable
     */
    suspend fun getViewerReadingInfo(
        titleId: String,
        volumeNo: String,
        sampleFlg: Boolean
    ): VolumeReadingInfoModel {
        // Both the API result and the response's HTTP code must match, since each test against a
        // single-element list is plain equality. A response with result OK but any other code
        // still throws. If the service call itself throws, that exception passes straight up with
        // no abnormal-end log.
        val httpOkCode = BladeServerApiResultCode.HTTP_OK

        // Firebase ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIをコールする
        val response = service.getViewerReadingInfo(titleId, volumeNo, sampleFlg)

        // リクエストの結果を判別する
        // リクエストの結果コードと HTTPステータスコードが範囲外だった場合
        if (response.result !in listOf(BladeServerApiResultType.OK.code) ||
            response.code !in listOf(httpOkCode.code)) {
            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // 例外をスロー
            throw Throwable(response.result, Throwable(response.message))
        } else {
            // ***** 正常な処理をしたときの終了
            // 最終接続日時の更新
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // 正常終了
            return response.data ?: VolumeReadingInfoModel()
        }
    }

    /** API リクエスト：ストーリー単位 ビューアリーダー情報取得
     * @param titleId タイトルID
     * @param volumeNo 巻数
     * @param storyNo ストーリー番号
     * @return StoryReadingInfoModel ストーリー単位ビューアリーディング情報
     * @throws Throwable
     */
    suspend fun getViewerReadingInfoByStory(
        titleId: String,
        volumeNo: String,
        storyNo: String
    ): StoryReadingInfoModel {
        // Uses the same checks as the volume request. The thrown Throwable carries response.result
        // as its message and wraps response.message as its cause, so callers read the server's
        // result code from the outer message.
        val httpOkCode = BladeServerApiResultCode.HTTP_OK

        // Firebase ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIをコールする
        val response = service.getViewerReadingInfoByStory(titleId, volumeNo, storyNo)

        // リクエストの結果を判別する
        // リクエストの結果コードと HTTPステータスコードが範囲外だった場合
        if (response.result !in listOf(BladeServerApiResultType.OK.code) ||
            response.code !in listOf(httpOkCode.code)) {
            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // 例外をスロー
            throw Throwable(response.result, Throwable(response.message))
        } else {
            // ***** 正常な処理をしたときの終了
            // 最終接続日時の更新
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

            // A successful response with no data yields a default StoryReadingInfoModel rather
            // than null, so callers cannot tell an absent body from one holding default values.
            return response.data ?: StoryReadingInfoModel()
        }
    }

    /** API リクエスト：ストーリーリスト取得
     * @param titleId タイトルID
     * @param orderBy VolumeOrderBy 巻数並び順
     * @return StoryListDataModel ストーリーリスト
     * @throws Throwable
     */
    suspend fun getStoryList(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryListDataModel {
        // The orderBy value is passed to the service unchanged; this client neither sorts nor
        // filters the returned list.
        val httpOkCode = BladeServerApiResultCode.HTTP_OK

        // Firebase ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIをコールする
        val response = service.getStoryList(titleId, orderBy)

        // リクエストの結果を判別する
        // リクエストの結果コードと HTTPステータスコードが範囲外だった場合
        if (response.result !in listOf(BladeServerApiResultType.OK.code) ||
            response.code !in listOf(httpOkCode.code)) {
            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // 例外をスロー
            throw Throwable(response.result, Throwable(response.message))
        } else {
            // ***** 正常な処理をしたときの終了
            // 最終接続日時の更新
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // The last access date is written before this return, so it is updated even when data
            // is null. A null requestedAt passes null to the repository.
            return response.data ?: StoryListDataModel()
        }
    }

    /** API リクエスト：書庫ストーリーリスト取得
     * @param titleId タイトルID
     * @param orderBy VolumeOrderBy 巻数並び順
     * @return StoryListDataModel ストーリーリスト
     * @throws Throwable
     */
    suspend fun getStoryListFromLibrary(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryListDataModel {
        // Differs from getStoryList only in which service endpoint it calls; the checks, logging
        // and fallback are identical.
        val httpOkCode = BladeServerApiResultCode.HTTP_OK

        // Firebase ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIをコールする
        val response = service.getStoryListFromLibrary(titleId, orderBy)

        // リクエストの結果を判別する
        // リクエストの結果コードと HTTPステータスコードが範囲外だった場合
        if (response.result !in listOf(BladeServerApiResultType.OK.code) ||
            response.code !in listOf(httpOkCode.code)) {
            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // 例外をスロー
            throw Throwable(response.result, Throwable(response.message))
        } else {
            // ***** 正常な処理をしたときの終了
            // 最終接続日時の更新
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // Falls back to an empty StoryListDataModel when the library response carries no data.
            return response.data ?: StoryListDataModel()
        }
    }

    /** API リクエスト：書庫閉じストーリーリスト取得
     * @param titleId タイトルID
     * @param orderBy VolumeOrderBy 巻数並び順
     * @return StoryListDataModel ストーリーリスト
     * @throws Throwable
     */
    suspend fun getStoryListFromLibraryClose(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryListDataModel {
        // Calls the library-close endpoint with the same success rule, so a failure here throws
        // the same Throwable shape as the other story list calls.
        val httpOkCode = BladeServerApiResultCode.HTTP_OK

        // Firebase ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIをコールする
        val response = service.getStoryListFromLibraryClose(titleId, orderBy)

        // リクエストの結果を判別する
        // リクエストの結果コードと HTTPステータスコードが範囲外だった場合
        if (response.result !in listOf(BladeServerApiResultType.OK.code) ||
            response.code !in listOf(httpOkCode.code)) {
            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // 例外をスロー
            throw Throwable(response.result, Throwable(response.message))
        } else {
            // ***** 正常な処理をしたときの終了
            // 最終接続日時の更新
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            // Firebase ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // A null data field gives a default StoryListDataModel, which keeps the return type
            // non-null across all three story list methods.
            return response.data ?: StoryListDataModel()
        }
    }

}
