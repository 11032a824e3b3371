/*
 * Wraps five BLADE server calls as suspend functions. Each one logs a start entry to Crashlytics,
 * awaits the matching call on the service interface and checks the response before handing back
 * its data. Four of the methods accept a response only when its result equals the OK result type's
 * code and its code equals the HTTP OK code. Any other combination logs an abnormal end and throws
 * a plain Throwable. The notification setting call instead rejects only result strings that name a
 * BladeApiResultCodeError constant. Every accepted response records the server's requestedAt as
 * the last access date before returning.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingResultModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingResultModel
import com.telbevo.pubnxtapp.features.search.result.model.SearchResultsTitleListModel
import com.telbevo.pubnxtapp.features.search.tag.model.TagSearchResultsListResponsesModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel

/**
 * Each instance gets its service once, at construction, from
 * BladeServerAPIServiceClient.getClient(), and every method of that instance sends through it.
 */
class BladeServerApiClient {

    /***
     * BLADEサーバー APIアクセス
     */
    private val service: IBladeServerAPIService = BladeServerAPIServiceClient.getClient()

    /**
     * BLADEサーバー APIの「空間ID付けポーラーAPIのステータス設定」をコール
     * @param request 空間IDポーラーのON/OFFを指示するデータモデル
     */
    suspend fun postTrackingState(request: TrackingSettingRequestModel): TrackingSettingResultModel {

        // ＨＴＴＰ：２００　ＯＫ 以外は通信エラー（正常）とする。
        val normalResultServerCodes = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        // This is logged before the request, so a failure inside the service call leaves a start
        // entry with no matching end entry.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // ＢＬＡＤＥサーバーAPIリクエスト
        val responseMsg = service.postTrackingState(request)
        // BLADEサーバー通信結果 検証
        val trackingSettingResultModel: TrackingSettingResultModel? =
            if (
                listOf(BladeServerApiResultType.OK).map { it.code }
                    .contains(responseMsg.result)
            ) {
                // when(true) takes the first branch whose condition is true, so the HTTP code is
                // only examined after the result check above has passed.
                when (true) {
                    // HTTPステータス（正常終了）
                    (normalResultServerCodes).map { it.code }
                        .contains(responseMsg.code) -> {
                        // 正常：サーバー接続最終確認日更新
                        RealmLastAccessDateRepository().updateLastAccessDate(
                            responseMsg.requestedAt?.toDateOrNull()
                        )
                        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

                        // This may be null even on success, and the return below then substitutes
                        // an empty TrackingSettingResultModel.
                        responseMsg.data
                    }
                    // HTTPステータス（システムエラー）
                    else -> {
                        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                        // The result string becomes the message and the server message becomes the
                        // cause's message. Because this is a Throwable and not an Exception, a
                        // caller that catches only Exception does not catch it.
                        throw Throwable(responseMsg.result, Throwable(responseMsg.message))
                    }
                }
            } else {
                // 結果（エラー）
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                // This is reached when result is anything but the OK code, null included, and it
                // throws the same shape as the HTTP code failure above.
                throw Throwable(responseMsg.result, Throwable(responseMsg.message))
            }

        // The caller never receives null, because a missing data body on success yields a
        // default-constructed model.
        return trackingSettingResultModel ?: TrackingSettingResultModel()
    }

    /**
     * BLADEサーバー APIの「プッシュ通知チャンネルタグのステータス設定」をコール
     * @param request プッシュ通知チャンネルタグのON/OFFを指示するデータモデル
     */
    suspend fun postNotifySettingState(request: NotifySettingRequestModel): NotifySettingResultModel {

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // ＢＬＡＤＥサーバーAPIリクエスト
        val responseMsg = service.postNotifyState(request)

        // The result string is matched against enum constant names, not codes. A null result skips
        // the lookup, and any string that is no constant's name leaves errorCode null.
        val errorCode: BladeApiResultCodeError? = responseMsg.result?.let {
            BladeApiResultCodeError
                .values()
                .find { predicate -> predicate.name == responseMsg.result }
        }

        if (errorCode != null) {
            // The error carries a fixed 200 status, the result as its code, and an empty message
            // when the server sent none. No abnormal-end entry is logged on this path.
            throw BladeApiException(200, responseMsg.result, responseMsg.message ?: "")
        }

        // BLADEサーバー通信結果 検証
        when (true) {
            // HTTPステータス（正常終了）
            else -> {
                // 正常：サーバー接続最終確認日更新
                RealmLastAccessDateRepository().updateLastAccessDate(
                    responseMsg.requestedAt?.toDateOrNull()
                )
            }
        }
        // Every response not rejected above reaches this point, including a null or unknown
        // result. The response code is never examined in this method, and the last access date has
        // already been updated by now.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A missing data body yields a default-constructed model instead of null.
        return responseMsg.data ?: NotifySettingResultModel()
    }

    /**
     * BLADEサーバー APIの「タイトル検索」をコール
     * @param keyword 検索文字列
     * @param limit 取得件数
     * @param offset オフセット値
     * @param openOnly 公開中のみ取得フラグ
     */
    suspend fun getTitleSearch(
        keyword: String,
        limit: Int,
        offset: Int,
        openOnly: Boolean
    ): SearchResultsTitleListModel? {

        // ＨＴＴＰ：２００　ＯＫ 以外は通信エラー（正常）とする。
        val normalResultServerCodes = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // ＢＬＡＤＥサーバーAPIリクエスト
        val responseMsg = service.getTitleSearch(keyword, limit, offset, openOnly)

        // BLADEサーバー通信結果 検証
        val data = if (
            listOf(BladeServerApiResultType.OK).map { it.code }
                .contains(responseMsg.result)
        ) {
            // For example, a result equal to the OK code with a response code other than HTTP_OK
            // falls to else and throws. Any other result throws in the outer else without reaching
            // this when.
            when (true) {
                // HTTPステータス（正常終了）
                (normalResultServerCodes).map { it.code }
                    .contains(responseMsg.code) -> {
                    // 正常：サーバー接続最終確認日更新
                    RealmLastAccessDateRepository().updateLastAccessDate(
                        responseMsg.requestedAt?.toDateOrNull()
                    )
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

                    // This is returned as is, so a null data body reaches the caller as null
                    // rather than as an empty model.
                    responseMsg.data
                }
                // HTTPステータス（システムエラー）
                else -> {
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                    // This is the same thrown shape as the tracking call: the result is the
                    // message and the server message is the cause.
                    throw Throwable(responseMsg.result, Throwable(responseMsg.message))
                }
            }
        } else {
            // 結果（エラー）
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // A null or non-OK result ends here, after the abnormal-end log.
            throw Throwable(responseMsg.result, Throwable(responseMsg.message))
        }

        // Null is only possible here when both checks passed and the server sent no data.
        return data
    }

    /**
     * BLADEサーバー APIの「タグ検索」をコール
     * @param tag 検索文字列
     * @param limit 取得件数
     * @param offset オフセット値
     * @param openOnly 公開中のみ取得フラグ
     */
    suspend fun getTagSearch(
        tag: String,
        limit: Int,
        offset: Int,
        openOnly: Boolean
    ): TagSearchResultsListResponsesModel? {

        // ＨＴＴＰ：２００　ＯＫ 以外は通信エラー（正常）とする。
        val normalResultServerCodes = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // ＢＬＡＤＥサーバーAPIリクエスト
        val responseMsg = service.getTagSearch(tag, limit, offset, openOnly)

        // BLADEサーバー通信結果 検証
        val data = if (
            listOf(BladeServerApiResultType.OK).map { it.code }
                .contains(responseMsg.result)
        ) {
            // The checks run in the same order as title search: the result first, then the HTTP
            // code.
            when (true) {
                // HTTPステータス（正常終了）
                (normalResultServerCodes).map { it.code }
                    .contains(responseMsg.code) -> {
                    // 正常：サーバー接続最終確認日更新
                    RealmLastAccessDateRepository().updateLastAccessDate(
                        responseMsg.requestedAt?.toDateOrNull()
                    )
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

                    // As with title search, null data passes through unchanged to the caller.
                    responseMsg.data
                }
                // HTTPステータス（システムエラー）
                else -> {
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                    throw Throwable(responseMsg.result, Throwable(responseMsg.message))
                }
            }
        } else {
            // 結果（エラー）
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // A failure in either check throws, so callers see only data or a Throwable, never an
            // error value.
            throw Throwable(responseMsg.result, Throwable(responseMsg.message))
        }

        return data
    }

    /**
     * BLADEサーバー APIの「シェアデータ取得」をコール
     * @param titleId タイトルID
     */
    suspend fun getShareDataLegacy(titleId: String): TitleShareDataResponseModel {

        // ＨＴＴＰ：２００　ＯＫ 以外は通信エラー（正常）とする。
        val normalResultServerCodes = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // ＢＬＡＤＥサーバーAPIリクエスト
        val responseMsg = service.getShareData(titleId)

        // BLADEサーバー通信結果 検証
        val data: TitleShareDataResponseModel? = if (
            listOf(BladeServerApiResultType.OK).map { it.code }
                .contains(responseMsg.result)
        ) {
            // Only the first branch updates the last access date, from requestedAt parsed by
            // toDateOrNull, or with null when requestedAt is absent. Failed calls leave the date
            // untouched.
            when (true) {
                // HTTPステータス（正常終了）
                (normalResultServerCodes).map { it.code }
                    .contains(responseMsg.code) -> {
                    // 正常：サーバー接続最終確認日更新
                    RealmLastAccessDateRepository().updateLastAccessDate(
                        responseMsg.requestedAt?.toDateOrNull()
                    )
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

                    // This may be null, and the return below replaces it with an empty share data
                    // model.
                    responseMsg.data
                }
                // HTTPステータス（システムエラー）
                else -> {
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                    throw Throwable(responseMsg.result, Throwable(responseMsg.message))
                }
            }
        } else {
            // 結果（エラー）
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // No partial data is returned on failure, even if the response carried a body.
            throw Throwable(responseMsg.result, Throwable(responseMsg.message))
        }

        // Unlike the search calls, this never returns null, matching the tracking call's fallback.
        return data ?: TitleShareDataResponseModel()
    }

}
