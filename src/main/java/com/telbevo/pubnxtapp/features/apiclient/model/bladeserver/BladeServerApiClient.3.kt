/*
 * Wraps each Blade server call in one guard sequence. It logs a start breadcrumb to Crashlytics,
 * awaits the service, and accepts the response only when both its result and its code appear in
 * that method's allowed lists. On acceptance, the server's request timestamp goes to the
 * last-access repository before anything is returned, so a rejected response never moves that
 * date. The rental-price call hands back the whole Response, while the other calls unwrap data and
 * substitute an empty model.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.bulkbuying.model.VolumePurchaseModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeDetailModel

// Suspend calls to the Blade server: each checks the response's result and code,
// records the request time as the last access date on success, and throws otherwise.
class BladeServerApiClient(private val service: IBladeServerAPIService) {

    /**
     * Unlike the other calls, this one also accepts CANNOT_SALE, so a "cannot sell" answer reaches
     * the caller instead of throwing. Returning the full Response lets the caller see which of the
     * two results it got.
     */
    suspend fun getWaRentalPrice(titleId: String, fileNoList: String, inBulkFlag: Boolean): Response<StoryRentalPriceModel> {
        val okResultList = listOf(BladeServerApiResultType.OK, BladeServerApiResultType.CANNOT_SALE)
        val okResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getWaRentalPrice(titleId, fileNoList, inBulkFlag)
        // Both checks must pass. For example, a result of OK paired with any code other than
        // HTTP_OK still throws. The enums' code values are compared against the raw result and
        // code fields of the response.
        if (!okResultList.map { it.code }.contains(response.result) || !okResultCodeList.map { it.code }.contains(response.code)) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // A plain Throwable is not an Exception, so a caller that catches only Exception will
            // not intercept this failure. The result string becomes the message, and the server
            // message is kept in the cause.
            throw Throwable(response.result, Throwable(response.message))
        }
        // A fresh repository is created on every call. When requestedAt is null, null is passed on
        // rather than a date.
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response
    }

    /**
     * Only OK is accepted here, so a CANNOT_SALE result throws, unlike in getWaRentalPrice.
     */
    suspend fun getVolumePurchase(titleId: String, orderBy: VolumeOrderBy): VolumePurchaseModel {
        val okResultList = listOf(BladeServerApiResultType.OK)
        val okResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumePurchase(titleId, orderBy)
        if (!okResultList.map { it.code }.contains(response.result) || !okResultCodeList.map { it.code }.contains(response.code)) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // If an accepted response carries no data, a default-constructed model is returned, so
        // callers never receive null.
        return response.data ?: VolumePurchaseModel()
    }

    /**
     * Same guard as getVolumePurchase; only the service endpoint differs.
     */
    suspend fun getVolumeDetail(titleId: String): VolumeDetailModel {
        val okResultList = listOf(BladeServerApiResultType.OK)
        val okResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeDetail(titleId)
        if (!okResultList.map { it.code }.contains(response.result) || !okResultCodeList.map { it.code }.contains(response.code)) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // Null data becomes an empty VolumeDetailModel instead of an error.
        return response.data ?: VolumeDetailModel()
    }

    /**
     * Identical to getVolumeDetail apart from the endpoint it calls.
     */
    suspend fun getVolumeDetailFromLibrary(titleId: String): VolumeDetailModel {
        val okResultList = listOf(BladeServerApiResultType.OK)
        val okResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeDetailFromLibrary(titleId)
        if (!okResultList.map { it.code }.contains(response.result) || !okResultCodeList.map { it.code }.contains(response.code)) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data ?: VolumeDetailModel()
    }

    /**
     * Identical to getVolumeDetail apart from the endpoint it calls; it uses the same OK-only
     * rule.
     */
    suspend fun getVolumeDetailFromLibraryClose(titleId: String): VolumeDetailModel {
        val okResultList = listOf(BladeServerApiResultType.OK)
        val okResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeDetailFromLibraryClose(titleId)
        if (!okResultList.map { it.code }.contains(response.result) || !okResultCodeList.map { it.code }.contains(response.code)) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data ?: VolumeDetailModel()
    }

}
