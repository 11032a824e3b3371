/*
 * Wraps a Retrofit service for the Blade server API and turns its raw responses into app models.
 * Each checked call follows the same sequence: log a start message to Crashlytics, call the
 * service, and reject the response unless both its result type and its code are in the allowed
 * lists. It then records the server's request time as the last access date in Realm, logs success
 * and returns the payload. A rejection throws a Throwable whose message is the server result and
 * whose cause holds the server message. updateUserVolume and postGood skip this checking entirely.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.BuildConfig
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.UserStoryOrderBy
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteListModel
import com.telbevo.pubnxtapp.features.good.model.RequestGoodModel
import com.telbevo.pubnxtapp.features.library.story.model.UserStoryModel
import com.telbevo.pubnxtapp.features.library.volume.model.TitleDetailModel
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeUpdateModel
import com.google.gson.GsonBuilder
import java.text.DateFormat
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BladeServerApiClient {

    /**
     * Builds the Retrofit client once per instance, and Gson parses dates with the LONG style of
     * DateFormat, so date fields in responses are read in that style.
     */
    init {
        val retrofit = Retrofit.Builder()
                .baseUrl(BuildConfig.BLADE_API_END_POINT)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat(DateFormat.LONG).create()))
                .build()

        service = retrofit.create(IBladeServerAPIService::class.java)
    }

    /**
     * Assigned in the init block above, and every call in this class goes through it.
     */
    private val service: IBladeServerAPIService

    suspend fun getTitleDetail(titleId: String): TitleDetailModel {

        val validResultTypes = listOf(BladeServerApiResultType.OK)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getTitleDetail(titleId)

        // Both checks must pass: a response with result OK but any code other than HTTP_OK still
        // throws, and so does HTTP_OK with any other result.
        if (!validResultTypes.map { it.code }.contains(response.result) ||
            !validResultCodes.map { it.code }.contains(response.code)) {

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            throw Throwable(response.result, Throwable(response.message))
        }

        // Runs only after validation succeeds, so a rejected response never moves the stored last
        // access date, and a missing requestedAt passes null.
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        val data = response.data

        // A null payload becomes an empty TitleDetailModel instead of null, so callers always get
        // an object.
        return if (data == null) TitleDetailModel() else data as TitleDetailModel
    }

    /**
     * The service response is not inspected, so this returns true whenever the call completes
     * without throwing.
     */
    suspend fun updateUserVolume(updateAllFlg: Boolean): Boolean {
        val requestParameter = UserVolumeUpdateModel(updateAllFlg)

        service.updateUserVolume(requestParameter)
        return true
    }

    /**
     * With the defaults, results are ordered by VIEW_DESC with limit and offset both 0, and all
     * three are passed to the service as given.
     */
    suspend fun getUserStory(orderBy: UserStoryOrderBy = UserStoryOrderBy.VIEW_DESC,
                             limit: Int = 0,
                             offset: Int = 0): UserStoryModel {

        val validResultTypes = listOf(BladeServerApiResultType.OK)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getUserStory(orderBy, limit, offset)

        if (!validResultTypes.map { it.code }.contains(response.result) ||
            !validResultCodes.map { it.code }.contains(response.code)) {

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        val data = response.data

        return if (data == null) UserStoryModel() else data as UserStoryModel
    }

    suspend fun getUserFavoriteList(orderBy: String, callFirstFlag: Boolean): UserFavoriteListModel {

        val validResultTypes = listOf(BladeServerApiResultType.OK)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getUserFavoriteList(orderBy, callFirstFlag)

        if (!validResultTypes.map { it.code }.contains(response.result) ||
            !validResultCodes.map { it.code }.contains(response.code)) {

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // Unlike the other getters, a null payload here throws NullPointerException, after the
        // last access date has already been updated.
        return response.data!! as UserFavoriteListModel
    }

    suspend fun postFavorite(request: RequestFavoriteModel) : String {

        // Favorite posts also accept DELETE and REGIST results, so a post that reports deletion or
        // registration counts as success.
        val validResultTypes = listOf(BladeServerApiResultType.OK, BladeServerApiResultType.DELETE, BladeServerApiResultType.REGIST)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postFavorite(request)

        if (!validResultTypes.map { it.code }.contains(response.result) ||
            !validResultCodes.map { it.code }.contains(response.code)) {

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // Returns the accepted result code, letting callers tell OK, DELETE and REGIST apart, and
        // a null result becomes an empty string.
        return response.result ?: ""
    }

    /**
     * No result check, logging or last access update happens here; only exceptions thrown by the
     * service reach the caller.
     */
    suspend fun postGood(request: RequestGoodModel) {

        service.postGood(request)
    }

}
