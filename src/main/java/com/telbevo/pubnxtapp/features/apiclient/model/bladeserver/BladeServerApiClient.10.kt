/*
 * Wraps the remote calls for rentals, reading checks and the purchased-volume list in one shared
 * pattern: log a start breadcrumb to Crashlytics, call the service, then accept the response only
 * if its result code is in a per-method allow list and its status code is HTTP_OK. Accepted
 * responses refresh the stored last-access date from the server's requestedAt before they are
 * returned. Anything else is logged and thrown as a Throwable. Most allow lists include
 * non-success outcomes such as login or purchase requirements, so callers get those back as normal
 * responses and must inspect the result themselves.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.UserVolumeOrderBy
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

class BladeServerApiClient {
    /**
     * Every request goes through this service. The client holds no other state.
     */
    private val service: IBladeServerAPIService

    /**
     * 貸し出し
     */
    suspend fun rentalStories(request: RequestPurchaseStoryModel): PurchaseResultModel {
        // Besides OK, outcomes such as an insufficient coin balance or a required login are
        // accepted, so they reach the caller inside the returned model instead of as an exception.
        val resultOkCodes = listOf(
            BladeServerApiResultType.OK,                     // 正常
            BladeServerApiResultType.PURCHASED,              // 購入済み
            BladeServerApiResultType.CANNOT_SALE,            // 販売不可
            BladeServerApiResultType.NOT_ENOUGH_COIN,        // コイン残高不足
            BladeServerApiResultType.PAID,
            BladeServerApiResultType.REQUIRED_LOGIN          // 要ログイン
        )
        val statusOkCodes = listOf(
            BladeServerApiResultCode.HTTP_OK,
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = this.service.rentalStories(
            request
        )
        // Both checks must pass. A result of REQUIRED_LOGIN with an HTTP_OK code is returned
        // normally, while the same result with any other status code is thrown. Comparison is on
        // each enum's code, not on the enum itself.
        if (response.result in resultOkCodes.map { it.code } && response.code in statusOkCodes.map { it.code }) {
            // 最終アクセス日時の更新
            RealmLastAccessDateRepository()
                .updateLastAccessDate(response.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // The whole response is wrapped in the purchase result model, unlike the reading
            // checks, which return the response itself.
            return PurchaseResultModel(response)
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // The result code becomes the exception message and the server message becomes the
            // cause's message, so callers can recover both from the Throwable.
            throw Throwable(response.result, Throwable(response.message)) // 処理失敗
        }
    }

    /**
     * 閲覧チェック
     */
    suspend fun getReadingCheckByVolume(
        titleId: String,
        volumeNo: String,
        sampleFlg: Boolean
    ): Response<ReadingCheckResultVolumeModel> {

        // NOT_VIEW and CANNOT_SAMPLE, which carry no note, are accepted here too, alongside the
        // sample, free and unpurchased outcomes.
        val resultOkCodes = listOf(
            BladeServerApiResultType.OK,                                        // 正常
            BladeServerApiResultType.NOT_VIEW,
            BladeServerApiResultType.OK_SAMPLE,                                 // サンプル読み完了
            BladeServerApiResultType.OK_FREE,                                   // 無料で読み完了
            BladeServerApiResultType.CANNOT_SALE,                               // 販売不可
            BladeServerApiResultType.NOT_PURCHASED,                             // 未購入
            BladeServerApiResultType.REQUIRED_LOGIN,                            // 要ログイン
            BladeServerApiResultType.CANNOT_SAMPLE
        )

        val statusOkCodes = listOf(
            BladeServerApiResultCode.HTTP_OK,
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getReadingCheckByVolume(
            titleId,
            volumeNo,
            sampleFlg
        )
        // The stored last-access date changes only on this accepted branch. When requestedAt is
        // null, the safe call hands null to the repository.
        if (response.result in resultOkCodes.map { it.code } && response.code in statusOkCodes.map { it.code }) {
            // 最終アクセス日時の更新
            RealmLastAccessDateRepository()
                .updateLastAccessDate(response.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message)) // 処理失敗
        }
    }

    /**
     * 閲覧チェック
     */
    suspend fun getReadingCheck(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        hasLicenseFlg: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean
    ): Response<StoryReadableModel> {

        // This is the widest list. Confirmation prompts for charge-free or free-pass reading, and
        // limit or applicability outcomes, all come back as responses for the viewer to act on.
        val resultOkCodes = listOf(
            BladeServerApiResultType.OK,                    // 正常
            BladeServerApiResultType.NOT_VIEW,
            BladeServerApiResultType.REQUIRED_PURCHASE,     // 購入が必要
            BladeServerApiResultType.CANNOT_DOWNLOAD,       // ダウンロード不可能
            BladeServerApiResultType.CANNOT_READ,           // 閲覧不可
            BladeServerApiResultType.CHARGE_FREE_CONFIRM,
            BladeServerApiResultType.CHARGE_FREE_PURCHASE,
            BladeServerApiResultType.FREE_PASS_CONFIRM,
            BladeServerApiResultType.FREE_PASS_UPPER_LIMIT, // 冊数オーバー
            BladeServerApiResultType.FREE_PASS_NOT_APPLICABLE,// 適用外の作品
            BladeServerApiResultType.REQUIRED_LOGIN,        // 要ログイン
            BladeServerApiResultType.ALREADY_HAVE
        )

        val statusOkCodes = listOf(
            BladeServerApiResultCode.HTTP_OK,
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // The three flags are forwarded unchanged. The service call used here is the per-story
        // viewer check, not the per-volume one above.
        val response = service.getViewerReadingCheckByStory(
            titleId,
            volumeNo,
            fileNo,
            hasLicenseFlg,
            isConfirmChargeFree,
            freePassConfirmFlg
        )
        if (response.result in resultOkCodes.map { it.code } && response.code in statusOkCodes.map { it.code }) {
            // 最終アクセス日時の更新
            RealmLastAccessDateRepository()
                .updateLastAccessDate(response.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message)) // 処理失敗
        }
    }

    // 購入済み作品一覧
    suspend fun getUserVolume(
        orderBy: UserVolumeOrderBy = UserVolumeOrderBy.ASC,
        limit: Int = 0,
        offset: Int = 0
    ): UserVolumeModel {

        // Only a plain OK is accepted here, so any other outcome, including a required login, is
        // thrown.
        val resultOkCodes = listOf(
            BladeServerApiResultType.OK,       // 正常
        )
        val statusOkCodes = listOf(
            BladeServerApiResultCode.HTTP_OK,
        )

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // orderBy, limit and offset are forwarded unchanged, including the defaults of ASC and 0.
        val response = service.getUserVolume(
            orderBy,
            limit,
            offset
        )
        if (response.result in resultOkCodes.map { it.code } && response.code in statusOkCodes.map { it.code }) {
            // 最終アクセス日時の更新
            RealmLastAccessDateRepository()
                .updateLastAccessDate(response.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // A missing data payload yields an empty UserVolumeModel, so callers never receive
            // null from this method.
            return response.data ?: UserVolumeModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // This has the same failure shape as the other calls: the result as the message and
            // the server message as the cause.
            throw Throwable(response.result, Throwable(response.message)) // 処理失敗
        }
    }

}
