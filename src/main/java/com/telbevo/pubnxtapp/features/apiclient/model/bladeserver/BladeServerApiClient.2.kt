/*
 * Fetches volume lists and prices from the Blade server, and every method follows the same
 * sequence. It logs a start breadcrumb to Crashlytics and calls the service. It accepts the
 * response only when its result is in the method's allowed set and its code is HTTP_OK; otherwise
 * it logs the failure and throws. After the check passes, it stores the response's requestedAt as
 * the last access date in Realm, logs success and returns. Because that order is fixed, a rejected
 * response never moves the stored access date.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.story.model.StoryPriceModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeListDataModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel

/**
 * Holds no state besides the service, so concurrent calls share only that service and the Realm
 * repository created per call.
 */
class BladeServerApiClient {

    /**
     * Every method sends its request through this and reads result, code, message, requestedAt and
     * data from what comes back.
     */
    private val service: IBladeServerAPIService

    /**
     * Volume一覧を取得する
     *
     * @param titleId Titleのid
     * @param orderBy Volumeをソートする順番
     * @return VolumeListDataModel
     */
    suspend fun getVolumeList(titleId: String, orderBy: VolumeOrderBy): VolumeListDataModel {
        // 戻り値チェック用
        val successResultCode = listOf(
            BladeServerApiResultType.OK
        )

        // 戻り値チェック用
        val successCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        // 開始ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // 通信実行
        val res = service.getVolumeList(titleId = titleId, orderBy = orderBy)

        // 戻り値チェック
        if (!successResultCode.map { it.code }.contains(res.result) ||
            !successCode.map { it.code }.contains(res.code)
        ) {
            // 異常終了ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // The thrown Throwable carries the server's result as its message and the server's
            // message as its cause, so callers catching it can read both; the access date is not
            // updated on this path.
            throw Throwable(res.result, Throwable(res.message))
        }

        // A missing requestedAt, or one toDateOrNull cannot parse, is passed on as null instead of
        // failing an otherwise accepted call.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())

        // 正常終了ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // When the response has no data, an empty VolumeListDataModel is returned, so callers
        // never receive null but cannot tell a missing payload from an empty list.
        return res.data ?: VolumeListDataModel()
    }


    /**
     * LibraryからVolume一覧を取得する
     *
     * @param titleId Titleのid
     * @param orderBy Volumeをソートする順番
     * @return VolumeListDataModel
     */

    suspend fun getVolumeListFromLibrary(titleId: String, orderBy: VolumeOrderBy): VolumeListDataModel {
        // 戻り値チェック用
        val successResultCode = listOf(
            BladeServerApiResultType.OK
        )

        // 戻り値チェック用
        val successCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        // 開始ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // 通信実行
        val res = service.getVolumeListFromLibrary(titleId = titleId, orderBy = orderBy)

        // 戻り値チェック
        if (!successResultCode.map { it.code }.contains(res.result) ||
            !successCode.map { it.code }.contains(res.code)
        ) {
            // 異常終了ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // Same failure shape as getVolumeList: result as the message, the server message as
            // the cause.
            throw Throwable(res.result, Throwable(res.message))
        }

        // Runs only after the result and code check has passed, as in the other methods.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())

        // 正常終了ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A null payload becomes an empty model, exactly as in getVolumeList.
        return res.data ?: VolumeListDataModel()
    }

    /**
     * LibraryからVolume一覧を取得する(Close用のAPI)
     *
     * @param titleId Titleのid
     * @param orderBy Volumeをソートする順番
     * @return VolumeListDataModel
     */
    suspend fun getVolumeListFromLibraryClose(titleId: String, orderBy: VolumeOrderBy): VolumeListDataModel {
        // 戻り値チェック用
        val successResultCode = listOf(
            BladeServerApiResultType.OK
        )

        // 戻り値チェック用
        val successCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        // 開始ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // 通信実行
        val res = service.getVolumeListFromLibraryClose(titleId = titleId, orderBy = orderBy)

        // 戻り値チェック
        if (!successResultCode.map { it.code }.contains(res.result) ||
            !successCode.map { it.code }.contains(res.code)
        ) {
            // 異常終了ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // Same failure shape as the other list methods; only the service call differs.
            throw Throwable(res.result, Throwable(res.message))
        }

        // The close-list call updates the same last access date as the other volume list calls.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())

        // 正常終了ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A null payload again becomes an empty model rather than null.
        return res.data ?: VolumeListDataModel()
    }

    /**
     * 値段検索
     *
     * @param titleId Titleのid
     * @param volumeList Volume一覧
     * @param inBulkFlag 一括フラグ
     * @return Response<VolumePriceModel>
     */
    suspend fun getVolumePrice(titleId: String, volumeList: String, inBulkFlag: Boolean = false): Response<VolumePriceModel> {
        // 戻り値チェック用
        val successResultCode = listOf(
            BladeServerApiResultType.OK
        )

        // 戻り値チェック用
        val successCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        // 開始ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // 通信実行
        val res = service.getVolumePrice(titleId = titleId, volumeList = volumeList, inBulkFlag = inBulkFlag)

        // 戻り値チェック
        if (!successResultCode.map { it.code }.contains(res.result) ||
            !successCode.map { it.code }.contains(res.code)
        ) {
            // 異常終了ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // Only OK with HTTP_OK passes here; any other result throws even if the HTTP code is
            // OK.
            throw Throwable(res.result, Throwable(res.message))
        }

        // Recorded only for accepted price responses.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())

        // 正常終了ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // The whole Response is returned rather than unwrapped, so callers get result and message
        // alongside data and must handle a null data themselves.
        return res
    }

    /**
     * 価格取得
     *
     * @param titleId Titleのid
     * @param fileNoList ファイル番号一覧
     * @param inBulkFlag 一括フラグ
     * @return Response<StoryPriceModel>
     */
    suspend fun getWaPrice(titleId: String, fileNoList: String, inBulkFlag: Boolean): Response<StoryPriceModel> {
        // 戻り値チェック用
        // 戻り値が販売不可の時もエラーにならない
        val successResultCode = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.CANNOT_SALE,
        )

        // 戻り値チェック用
        val successCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        )

        // 開始ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // 通信実行
        val res = service.getWaPrice(titleId = titleId, fileNoList = fileNoList, inBulkFlag = inBulkFlag)

        // 戻り値チェック
        if (!successResultCode.map { it.code }.contains(res.result) ||
            !successCode.map { it.code }.contains(res.code)
        ) {
            // 異常終了ログ
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // Since CANNOT_SALE is also allowed, this throws only when the result is neither OK
            // nor CANNOT_SALE, or the code is not HTTP_OK. For example, CANNOT_SALE with HTTP_OK
            // returns normally, while OK with any other code throws.
            throw Throwable(res.result, Throwable(res.message))
        }

        // This also runs for a CANNOT_SALE response, so a not-for-sale answer still advances the
        // last access date.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())

        // 正常終了ログ
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // Both OK and CANNOT_SALE reach this return, so callers must check res.result to tell a
        // sellable price from a not-for-sale answer.
        return res
    }

}
