/*
 * Wraps the Blade server's API in one Retrofit service, backed by an OkHttp client whose
 * interceptors run in the order they are added. Those interceptors fill in common headers, switch
 * logging off, and turn a 503 status into 200 so that its body still reaches the converter. Moshi
 * parses every body into Response<T>. The public suspend calls go through the request wrapper. It
 * checks the result type and code, saves the server's requestedAt as the last access date when
 * they match, logs start and end to Crashlytics, and throws otherwise.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.BuildConfig
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.keystore.UserInfoKeyStore
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.apiclient.model.ZonedDateTimeJsonAdapter
import com.telbevo.pubnxtapp.features.contentcassette.detail.model.ContentCassetteDetailModel
import com.telbevo.pubnxtapp.features.splash.model.FunUserModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import java.time.ZonedDateTime
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.telbevo.pubnxtapp.common.enums.DayOfWeek
import com.telbevo.pubnxtapp.common.enums.UserStoryOrderBy
import com.telbevo.pubnxtapp.common.enums.UserVolumeOrderBy
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.model.ErrorMessageRequestModel
import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.model.MissionAchieveReadModel
import com.telbevo.pubnxtapp.domain.model.MissionDetailModel
import com.telbevo.pubnxtapp.domain.model.MissionStatusModel
import com.telbevo.pubnxtapp.domain.model.request.AchieveReadMissionRequestModel
import com.telbevo.pubnxtapp.domain.model.request.JoinMissionRequestModel
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseListModel
import com.telbevo.pubnxtapp.features.bulkbuying.model.VolumePurchaseModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.FreeCoinHistoryListModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PaidCoinHistoryListModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PurchaseCoinCheckModel
import com.telbevo.pubnxtapp.features.coin.history.usage.model.UsageCoinListModel
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.NotEnoughCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteListModel
import com.telbevo.pubnxtapp.features.good.model.RequestGoodModel
import com.telbevo.pubnxtapp.features.home.model.HomeContentModel
import com.telbevo.pubnxtapp.features.library.model.ReadingHistoryListDataModel
import com.telbevo.pubnxtapp.features.library.readinghistory.model.RequestDeleteReadingHistoryModel
import com.telbevo.pubnxtapp.features.library.story.model.UserStoryModel
import com.telbevo.pubnxtapp.features.library.volume.model.TitleDetailModel
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeModel
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeUpdateModel
import com.telbevo.pubnxtapp.features.login.model.LoginInfoRegistrationModel
import com.telbevo.pubnxtapp.features.login.model.LogoutResultModel
import com.telbevo.pubnxtapp.features.login.model.RequestLoginInfoRegistrationModel
import com.telbevo.pubnxtapp.features.login.model.RequestLogoutModel
import com.telbevo.pubnxtapp.features.login.model.RequestSignUpBladeModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel
import com.telbevo.pubnxtapp.features.preference.model.FirstReadFinishRequestModel
import com.telbevo.pubnxtapp.features.preference.model.AppsFlyerResponseModel
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingResultModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingResultModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.ranking.model.RankingDataModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmUpdateRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.UserMovieCmTotalModel
import com.telbevo.pubnxtapp.features.search.result.model.SearchResultsTitleListModel
import com.telbevo.pubnxtapp.features.search.suggest.model.SuggestListResponsesModel
import com.telbevo.pubnxtapp.features.search.tag.model.TagSearchResultsListResponsesModel
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureDataModel
import com.telbevo.pubnxtapp.features.title.model.TitleInformationModel
import com.telbevo.pubnxtapp.features.title.story.model.RequestRegisterReadStoryModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryPriceModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.title.volume.model.RequestRegisterReadVolumeModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeDetailModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeListDataModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadingInfoModel
import com.telbevo.pubnxtapp.features.viewer.model.ViewerCloseResponseModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeReadingInfoModel
import com.telbevo.pubnxtapp.features.volumepage.model.VolumePageDataModel
import com.telbevo.pubnxtapp.features.weeklyContents.model.SerializationModel
import java.net.HttpURLConnection

class BladeServerApiClient{

    // 共通ヘッダーをリクエストに追加するInterceptor
    private val addHeaderInterceptor = Interceptor { chain ->
        val request = chain.request()
        val headersBuilder = Headers.Builder().addAll(request.headers)
        // A new getter is built for every intercepted request rather than once per client.
        val getter = HttpParameterValueGetter()
        // 端末IDが未取得の場合は保存済みの暗号化端末IDを復号して使う
        val terminalId = getter.terminalId.ifEmpty {
            // This runs only when the getter's terminalId is empty; it decrypts the stored value
            // under the "terminal_id" key.
            UserInfoKeyStore.decryptString("terminal_id", RealmTelbeVoUserInfoRepository().getTerminalId())
        }
        // Only the /fun-user call writes the decrypted ID to the Crashlytics log and to a custom
        // key.
        if (request.url.encodedPath == "/fun-user") {
            FirebaseCrashlyticsManager.logFirebase("Blade API Header 端末ID（復号後） ： $terminalId")
            FirebaseCrashlyticsManager.setCustomKey(mapOf("terminal_id_decrypt" to terminalId))
        }
        for ((name, value) in listOf(
            "x-device-id" to "3",
            "x-os-version" to Const.API_HEADER_OS_VERSION,
            "x-app-version" to "2.6.1",
            "x-terminal-name" to Const.API_HEADER_TERMINAL_NAME,
            "x-terminal-id" to terminalId,
            "x-auth-token" to getter.authToken,
            "x-fun-user-id" to getter.funUserId,
            "x-telbevo-id" to getter.telbeVoId,
            "x-advertising-id" to getter.gAdvertiserId,
            "x-appsflyer-id" to getter.appsFlyerId,
        )) {
            // 既に設定済みのヘッダーと空の値は追加しない
            if (headersBuilder[name].isNullOrEmpty() && value.isNotEmpty()) {
                // A header that the service already set to a non-empty value keeps that value. If
                // the header is present but empty, add appends a second entry alongside it.
                headersBuilder.add(name, value)
            }
        }
        // The method and body are copied unchanged, so only the headers differ from the original
        // request.
        return@Interceptor chain.proceed(
            request.newBuilder()
                .headers(headersBuilder.build())
                .method(request.method, request.body)
                .build()
        )
    }

    // リクエスト/レスポンスのロギングを制限する（出力しない）Interceptor
    private val restrictLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    // 503時のレスポンスを置き換えるInterceptor
    private val getMaintenanceMessageInterceptor = Interceptor { chain ->

        val response = chain.proceed(chain.request())
        var code = response.code
        if (response.code == 503) {
            // メンテナンス時のエラーコード置換え
            code = 200
        }

        // Only the status changes; the body and headers pass through as received. Retrofit
        // therefore hands a 503 body to Moshi instead of raising an HTTP error, and the caller
        // reads it through the result fields.
        return@Interceptor response
            .newBuilder()
            .code(code)
            .build()
    }

    // Moshi：JSON シリアライズ・デシリアライズを実現するJavaライブラリ
    private val moshi =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(ZonedDateTime::class.java, ZonedDateTimeJsonAdapter())
            .build()

    // 各Interceptorとタイムアウト（20秒）を設定したOkHttpClient
    private val client =
        OkHttpClient
            .Builder()
            .addInterceptor(addHeaderInterceptor)
            .addInterceptor(restrictLoggingInterceptor)
            .addInterceptor(getMaintenanceMessageInterceptor)
            .run {
                // Each of the three timeouts gets its own 20-second limit.
                val timeout = Duration.ofSeconds(20L)
                connectTimeout(timeout)
                readTimeout(timeout)
                writeTimeout(timeout)
                build()
            }

    @Deprecated("代わりに requestApi を利用してください")
    private inline fun <T> request(
        shouldHandleResultTypes: List<BladeServerApiResultType> = listOf(BladeServerApiResultType.OK),
        shouldHandleResultCodes: List<BladeServerApiResultCode> = listOf(BladeServerApiResultCode.HTTP_OK),
        request: () -> Response<T>,
    ): Response<T> {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Success needs both checks to pass: result must be among the given types and code among
        // the given codes (by default OK and HTTP_OK). For example, a matching result with any
        // other code throws a Throwable whose message is result and whose cause carries message.
        // Exceptions thrown by request() itself also propagate.
        val result = runCatching<Response<T>> { request() }
            .mapCatching { responseModel ->

                val isSuccess =
                    shouldHandleResultTypes.map { it.code }.contains(responseModel.result) &&
                    shouldHandleResultCodes.map { it.code }.contains(responseModel.code)

                if (isSuccess) {
                    // A null or unparsable requestedAt passes null to updateLastAccessDate.
                    RealmLastAccessDateRepository().updateLastAccessDate(responseModel.requestedAt?.toDateOrNull())
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                    return@mapCatching responseModel
                } else {
                    val exception: Throwable =
                        Throwable(responseModel.result, Throwable(responseModel.message))
                    FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                    throw exception
                }
            }.onFailure { throwable ->
                throw throwable
            }
        // This is reached only with a success value, because onFailure rethrows first.
        return result.getOrThrow()
    }

    /**
     * Unlike request, this has no code or type whitelist. It throws only when result equals the
     * name of a BladeApiResultCodeError constant, so a null result passes.
     */
    private inline fun <T> requestApi(
        request: () -> Response<T>,
    ): Response<T> {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val responseModel = request()

        // 結果がエラー種別の名前と一致する場合は例外にする
        responseModel.result?.let { result ->
            if (BladeApiResultCodeError.values().any { it.name == result }) {
                // The status is recorded as 200 together with the server's result and its message,
                // or an empty string when the message is null.
                throw BladeApiException(
                    200,
                    result,
                    responseModel.message ?: "",
                )
            }
        }

        // Every response that is not an error gets here, so it updates the last access date.
        RealmLastAccessDateRepository().updateLastAccessDate(responseModel.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return responseModel
    }

    /**
     * Kotlin initializes properties in declaration order, so this must stay below moshi and
     * client; placed above them, it would be built while they are still null.
     */
    private val service: IBladeServerAPIService =
        Retrofit.Builder()
            .baseUrl(BuildConfig.BLADE_API_END_POINT)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .create(IBladeServerAPIService::class.java)

    suspend fun funUser(): FunUserModel =
        request {
            // A response with null data yields a default FunUserModel instead of null.
            service.funUser()
        }.data ?: FunUserModel()

    // コンテンツカセット詳細 API
    suspend fun getContentCassetteDetail(contentCassetteId: String): ContentCassetteDetailModel =
        request {
            // The id is passed straight to the service, and null data falls back to a default
            // ContentCassetteDetailModel.
            service.getContentCassetteDetail(contentCassetteId)!!
        }.data ?: ContentCassetteDetailModel()

    /*
     * Fetches volume lists and prices from the Blade server, and every method follows the same
     * sequence. It logs a start breadcrumb to Crashlytics and calls the service. It accepts the
     * response only when its result is in the method's allowed set and its code is HTTP_OK;
     * otherwise it logs the failure and throws. After the check passes, it stores the response's
     * requestedAt as the last access date in Realm, logs success and returns. Because that order is
     * fixed, a rejected response never moves the stored access date.
     */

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
        val res = service.getVolumeList(titleId = titleId, orderBy = orderBy)!!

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
        val res = service.getVolumeListFromLibrary(titleId = titleId, orderBy = orderBy)!!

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
        val res = service.getVolumeListFromLibraryClose(titleId = titleId, orderBy = orderBy)!!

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
        val res = service.getVolumePrice(titleId = titleId, volumeList = volumeList, inBulkFlag = inBulkFlag)!!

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
        val res = service.getWaPrice(titleId = titleId, fileNoList = fileNoList, inBulkFlag = inBulkFlag)!!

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

    /*
     * Wraps each Blade server call in one guard sequence. It logs a start breadcrumb to
     * Crashlytics, awaits the service, and accepts the response only when both its result and its
     * code appear in that method's allowed lists. On acceptance, the server's request timestamp
     * goes to the last-access repository before anything is returned, so a rejected response never
     * moves that date. The rental-price call hands back the whole Response, while the other calls
     * unwrap data and substitute an empty model.
     */

    /**
     * Unlike the other calls, this one also accepts CANNOT_SALE, so a "cannot sell" answer reaches
     * the caller instead of throwing. Returning the full Response lets the caller see which of the
     * two results it got.
     */
    suspend fun getWaRentalPrice(titleId: String, fileNoList: String, inBulkFlag: Boolean): Response<StoryRentalPriceModel> {
        val okResultList = listOf(BladeServerApiResultType.OK, BladeServerApiResultType.CANNOT_SALE)
        val okResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getWaRentalPrice(titleId, fileNoList, inBulkFlag)!!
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
        val response = service.getVolumePurchase(titleId, orderBy)!!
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
        val response = service.getVolumeDetail(titleId)!!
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
        val response = service.getVolumeDetailFromLibrary(titleId)!!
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
        val response = service.getVolumeDetailFromLibraryClose(titleId)!!
        if (!okResultList.map { it.code }.contains(response.result) || !okResultCodeList.map { it.code }.contains(response.code)) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data ?: VolumeDetailModel()
    }

    /*
     * Wraps the Blade server API service so each request for reading info or story lists returns a
     * plain model or throws a Throwable. Every method runs in the same order: it writes a start
     * entry to the crash log, awaits the service call, then checks both the API result field and
     * the HTTP code in the response. A failed check logs an abnormal end and throws. A passed check
     * records the server's request time as the last access date, logs a normal end and returns the
     * data.
     */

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
        val response = service.getStoryList(titleId, orderBy)!!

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
        val response = service.getStoryListFromLibrary(titleId, orderBy)!!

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
        val response = service.getStoryListFromLibraryClose(titleId, orderBy)!!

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

    /*
     * Wraps the Blade server service calls for story details, volume and story summaries, and the
     * viewer readability check, turning each raw response into a model or an exception. Every
     * method logs a start marker to Crashlytics, awaits the injected service, screens the
     * response's result field, stores the response's requestedAt as the last access date in Realm,
     * logs a normal-end marker, and returns. The detail and summary methods reject only results
     * that equal the name of a BladeApiResultCodeError constant. The readability check accepts only
     * an allow-list of result types together with an HTTP OK status. The class keeps no state
     * beyond the service.
     */

    /**
     * ストーリー詳細を取得
     */
    suspend fun getStoryDetail(titleId: String): StoryDetailModel {
        // The start and end markers bracket the request in crash logs, so a crash between them
        // points at this call; any exception thrown below skips the end marker.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryDetail(
            titleId = titleId
        )!!

        // A null result skips the screen entirely, and a non-null result that equals no
        // BladeApiResultCodeError constant's name passes as success.
        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    // The throw leaves the method at the first matching constant, and code is
                    // always 200 here, so callers tell errors apart by result, which carries
                    // the raw result string.
                    throw BladeApiException(
                        code = 200,
                        result = response.result,
                        message = response.message ?: ""
                    )
                }
            }
        }

        // Runs only after the screen passes, so a rejected response never updates the last access
        // date; an absent or unparseable requestedAt is passed on as null.
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A missing data payload yields a default StoryDetailModel rather than null, so callers
        // never receive null from this method.
        return response.data ?: StoryDetailModel()
    }

    /**
     * ストーリー詳細を取得(本棚から)
     */
    suspend fun getStoryDetailFromLibrary(titleId: String): StoryDetailModel {
        // Follows the same sequence as getStoryDetail; only the service endpoint differs.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryDetailFromLibrary(
            titleId = titleId
        )!!

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        code = 200,
                        result = response.result,
                        message = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: StoryDetailModel()
    }

    /**
     * ストーリー詳細を取得(本棚から、閉じる時)
     */
    suspend fun getStoryDetailFromLibraryClose(titleId: String): StoryDetailModel {
        // Follows the same sequence as getStoryDetail, against the getStoryDetailFromLibraryClose
        // endpoint.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryDetailFromLibraryClose(
            titleId = titleId
        )!!

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        code = 200,
                        result = response.result,
                        message = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: StoryDetailModel()
    }

    /**
     * 単品ストーリー.(閲覧可否の判定を行ってもらうためにリクエストを行う)
     */
    suspend fun getViewerReadingCheckByStory(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        license: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean
    ): Response<StoryReadableModel> {
        //「更新日付あり」のレスポンスコード
        val acceptedResultCodes = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.NOT_VIEW,
            BladeServerApiResultType.REQUIRED_PURCHASE,
            BladeServerApiResultType.CANNOT_DOWNLOAD,
            BladeServerApiResultType.CANNOT_READ,
            BladeServerApiResultType.CHARGE_FREE_CONFIRM,
            BladeServerApiResultType.CHARGE_FREE_PURCHASE,
            BladeServerApiResultType.FREE_PASS_CONFIRM,
            BladeServerApiResultType.FREE_PASS_UPPER_LIMIT,
            BladeServerApiResultType.FREE_PASS_NOT_APPLICABLE,
            BladeServerApiResultType.REQUIRED_LOGIN,
            BladeServerApiResultType.ALREADY_HAVE
        )
        // Both lists are compared through their code values, so a response passes only when its
        // result matches one of the twelve types above and its code matches HTTP_OK's code. For
        // example, REQUIRED_LOGIN's code with HTTP_OK passes, while the same result with any other
        // status code throws.
        val acceptedStatusCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getViewerReadingCheckByStory(
            titleId,
            volumeNo,
            fileNo,
            license,
            isConfirmChargeFree,
            freePassConfirmFlg
        )!!

        // Unlike the other methods, this returns the whole response rather than unwrapping data,
        // so callers get result, code and data together and must branch on the result themselves.
        return if (response.result in acceptedResultCodes.map { it.code } && response.code in acceptedStatusCodes.map { it.code }) {
            // The last access date is recorded only for accepted responses.
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

            response
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            // A rejected response raises a plain Throwable, not a BladeApiException. Its message
            // is the result string and its cause carries the server message, so handlers that
            // catch only BladeApiException will not see it.
            throw Throwable(response.result, Throwable(response.message))
        }
    }

    /**
     * 単品ストーリー.(巻の概要情報を取得)
     */
    suspend fun getVolumeInformation(titleId: String): TitleInformationModel {
        // Fetched through getVolumeIntroduce. Screening and date recording match getStoryDetail,
        // and a missing payload yields a default TitleInformationModel.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeIntroduce(
            titleId = titleId
        )!!

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        code = 200,
                        result = response.result,
                        message = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: TitleInformationModel()
    }

    /**
     * 単品ストーリー.(ストーリーの概要情報を取得)
     */
    suspend fun getStoryInformation(titleId: String): TitleInformationModel {
        // Same sequence as getVolumeInformation, but against getStoryIntroduce.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryIntroduce(
            titleId = titleId
        )!!

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        code = 200,
                        result = response.result,
                        message = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: TitleInformationModel()
    }

    /*
     * Fetches coin data from the Blade server (balance, purchasable coin products, paid coin
     * history and coin usage history) through the injected IBladeServerAPIService. Each method logs
     * a start breadcrumb to Crashlytics, calls the service and checks the response envelope. On
     * success it stores the response's requestedAt as the last access date in Realm and returns the
     * payload, or an empty model when the payload is null. Only the injected service is held as
     * state; each call builds its own repository, so methods can be called in any order.
     */

    // =========================================================================
    // ユーザーコイント取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getUseCoinTotal(): PossessedCoinsModel {
        // The start breadcrumb is written before the request, so it is logged even when the
        // service call throws.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val res = service.getUserCoinTotal()
        val result = res.result
        // Only results named in BladeApiResultCodeError are treated as errors; anything else counts as success
        if (result != null && BladeApiResultCodeError.values().any { it.name == result }) {
            // The status passed is always 200. The raw result string and the message, or an empty
            // string when the message is null, go into the exception.
            throw BladeApiException(
                200,
                res.result,
                res.message ?: ""
            )
        }
        // This runs only on success, so a failed response never moves the last access date. When
        // requestedAt is absent or fails to parse, null is passed on.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // A null payload becomes a default-constructed model, so callers never receive null.
        return res.data ?: PossessedCoinsModel()
    }

    @Throws(Throwable::class)
    suspend fun getUseCoinTotalLegacy(): PossessedCoinsModel {
        // Each list holds one accepted value, and its enum code is compared against the raw
        // strings in the response.
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val res = service.getUserCoinTotal()
        // Both checks must pass. For example, a result matching OK's code with any code other than
        // HTTP_OK's goes to the else branch.
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                return res.data ?: PossessedCoinsModel()
            }

            else -> {
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                // The Throwable's message is res.result, which may be null, and the server message
                // is carried as its cause. No BladeApiException is raised on this path.
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    // =========================================================================
    // コイン購入リスト取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getPurchaseCoinList(): ProductCoinModel {
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Same validation as getUseCoinTotalLegacy: result and code must both match, or a plain
        // Throwable is thrown.
        val res = service.getPurchaseCoinList()!!
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                return res.data ?: ProductCoinModel()
            }
            else -> {
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    // =========================================================================
    // 有料コイン履歴取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getUserCoinPaidHistory(
        limit: Int = 100,
        offset: Int = 0
    ): PaidCoinHistoryListModel {
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // limit and offset are passed through unchanged. With the defaults, the first call reads
        // up to 100 entries from offset 0, and the next page would use offset 100.
        val res = service.getUserCoinPaidHistory(limit, offset)!!
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                return res.data ?: PaidCoinHistoryListModel()
            }
            else -> {
                // The failure breadcrumb is logged only on this branch, before the throw.
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    // =========================================================================
    // コイン利用履歴取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getUsageCoinHistory(
        limit: Int = 100,
        offset: Int = 0
    ): UsageCoinListModel {
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Paging works as in getUserCoinPaidHistory: defaults of 100 and 0, passed straight to the
        // service.
        val res = service.getUsageCoinHistory(limit, offset)!!
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                // An empty UsageCoinListModel is returned when the server sends no data.
                return res.data ?: UsageCoinListModel()
            }
            else -> {
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    /*
     * Wraps the Blade server service calls so each returns plain data or throws. Each method logs a
     * start marker to Crashlytics, awaits one service call, then checks that the response's result
     * matches the OK type and its code matches HTTP_OK. On success it stores the response's
     * requestedAt as the last access date in Realm, logs a completion marker and returns the data
     * or an empty default. Otherwise it logs a failure marker and throws. logout is the exception:
     * it fails only when the result names a BladeApiResultCodeError constant. Calls share no state
     * beyond the injected service, and each creates its own RealmLastAccessDateRepository.
     */

    /**
     * limit and offset go to the service unchanged. Both the result type and the code must match,
     * so a response with an OK result but any other code still throws.
     */
    suspend fun getUserCoinFreeHistory(
        limit: Int,
        offset: Int,
    ): FreeCoinHistoryListModel {
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.getUserCoinFreeHistory(limit, offset)!!
        // The allowed values come from mapping the enums to their codes, so adding an entry to
        // types or codes widens what counts as success.
        if (result.result in types.map { it.code }
            && result.code in codes.map { it.code }
        ) {
            // requestedAt is parsed with toDateOrNull, so a missing or unparsable timestamp passes
            // null to the repository.
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // A successful response without data returns an empty model, so callers cannot tell
            // missing data from an empty history.
            return result.data ?: FreeCoinHistoryListModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // The thrown Throwable carries the result string as its message and the server message
            // as its cause's message.
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    suspend fun registerLoginInfo(
        telbeVoId: String,
        password: String,
    ): LoginInfoRegistrationModel {
        // Only the password and the fixed "0" go in the body. telbeVoId is passed to the service
        // as a separate argument.
        val params = RequestLoginInfoRegistrationModel(password, "0")
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.telbeVoLogin(
            telbeVoId,
            params
        )
        if (result.result in types.map { it.code } && result.code in codes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return result.data ?: LoginInfoRegistrationModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    /**
     * On success this returns the response's result string, not a data payload.
     */
    suspend fun signUpTemporary(mailAddress: RequestSignUpBladeModel): String {
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.signUpTemporary(mailAddress)!!
        if (result.result in types.map { it.code }
            && result.code in codes.map { it.code }
        ) {
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return result.result ?: ""
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    /**
     * Same success checks and last-access update as the other calls, wrapped around postLogout.
     */
    suspend fun logoutLegacy(): LogoutResultModel {
        val params = RequestLogoutModel("0")
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.postLogout(
            params,
        )!!
        if (result.result in types.map { it.code }
            && result.code in codes.map { it.code }
        ) {
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return result.data ?: LogoutResultModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    /**
     * No success type or code is checked here. Any response whose result is null or is not an
     * error-constant name counts as success.
     */
    suspend fun logout(): LogoutResultModel {
        val params = RequestLogoutModel("0")
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.postLogout(
            params,
        )!!

        // A result naming a known error code fails the logout
        result.result?.let { code ->
            BladeApiResultCodeError.values().forEach {
                if (it.name == code) {
                    // If result equals the name of a BladeApiResultCodeError constant, this throws
                    // BladeApiException with a fixed 200, the result, and the message or "" when
                    // the message is null.
                    throw BladeApiException(200, result.result, result.message ?: "")
                }
            }
        }
        // Reached only when no error name matched, so the last access date is not updated on a
        // failed logout.
        RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return result.data ?: LogoutResultModel()
    }

    /*
     * Wraps five BLADE server calls as suspend functions. Each one logs a start entry to
     * Crashlytics, awaits the matching call on the service interface and checks the response before
     * handing back its data. Four of the methods accept a response only when its result equals the
     * OK result type's code and its code equals the HTTP OK code. Any other combination logs an
     * abnormal end and throws a plain Throwable. The notification setting call instead rejects only
     * result strings that name a BladeApiResultCodeError constant. Every accepted response records
     * the server's requestedAt as the last access date before returning.
     */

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
        val responseMsg = service.getTitleSearch(keyword, limit, offset, openOnly)!!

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
        val responseMsg = service.getTagSearch(tag, limit, offset, openOnly)!!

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
        val responseMsg = service.getShareData(titleId)!!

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

    /*
     * Wraps each call on the blade server service so that a raw response either becomes a typed
     * model or an exception. Every method logs a start breadcrumb to Crashlytics, calls the
     * service, and checks the response's result, message, code, data and requestedAt fields. On
     * success it records requestedAt as the last access date in Realm, logs normal completion, and
     * returns the model. Two checking styles are used: share data and coin shortage throw only on a
     * known error name, while suggestion and purchases pass only on a listed result with an HTTP OK
     * code.
     */

    /**
     * タイトルの共有データを取得します
     * @param titleId タイトルID
     * @return タイトル共有情報レスポンスモデル
     * @throws BladeApiException ブレードサーバIFから固有エラーのレスポンスを受け取った場合
     */
    suspend fun getShareData(
        titleId: String,
    ): TitleShareDataResponseModel {
        // The start breadcrumb is logged before the request, so a crash inside the service call
        // leaves it as the last entry.
        FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：開始")

        service.getShareData(titleId)!!.run {
            // 結果（ブレードサーバIFの固有エラー）が存在し、その「エラー」を予め用意しているエラー一覧に存在する場合に投げる
            if (result != null && BladeApiResultCodeError.entries.any { it.name == result })
                // The code is fixed at 200 because these errors come inside a normal response
                // body. A null message becomes an empty string.
                throw BladeApiException(
                    code = 200,
                    result = result,
                    message = message ?: "",
                )

            // This runs only after the error check, so a thrown error never advances the last
            // access date. A null requestedAt is passed on as null through the safe call.
            RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：正常終了")
            // When the response has no data, a default TitleShareDataResponseModel is returned
            // instead of null.
            return data as TitleShareDataResponseModel? ?: TitleShareDataResponseModel()
        }
    }

    /**
     * 検索サジェスト処理を行います
     * @param query サジェストキーワード
     * @return サジェスト一覧レスポンスモデル
     * @throws Throwable ブレードサーバIFから異常系のレスポンスを受け取った場合
     */
    suspend fun getSuggestion(query: String): SuggestListResponsesModel {
        // 正常終了と見なす code/result
        val successResult = listOf(
            BladeServerApiResultType.OK
        ).map { it.code }
        // Both conditions must hold: a listed result and a listed HTTP code. For example, result
        // OK with a non-OK code still ends in the throw below.
        val successHttpCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        ).map { it.code }

        FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：開始")

        service.getSuggestion(keyword = query)!!.run {
            // code/result チェック
            if ((result in successResult) && (code in successHttpCode)) {
                RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

                FirebaseCrashlyticsManager.logFirebase(
                    addMessage = "Blade APIリクエスト：正常終了"
                )

                return data as SuggestListResponsesModel? ?: SuggestListResponsesModel()
            }

            FirebaseCrashlyticsManager.logFirebase(
                addMessage = "Blade APIリクエスト：異常終了"
            )

            // The server's result becomes the thrown message and the server's message is carried
            // in the cause, so callers read them from those two places.
            throw Throwable(message = result, cause = Throwable(message = message))
        }
    }

    /**
     * コイン不足時の情報を取得します
     * @param requiredCoin 必要コイン数
     * @throws BladeApiException ブレードサーバIFから固有エラーのレスポンスを受け取った場合
     */
    suspend fun notEnoughCoin(
        requiredCoin: Int,
    ): NotEnoughCoinModel {
        FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：開始")

        service.notEnoughCoin(requiredCoin)!!.run {
            // 結果（ブレードサーバIFの固有エラー）が存在し、その「エラー」を予め用意しているエラー一覧に存在する場合に投げる
            if (result != null && BladeApiResultCodeError.entries.any { it.name == result })
                throw BladeApiException(
                    code = 200,
                    result = result,
                    message = message ?: "",
                )

            RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase(
                addMessage = "Blade APIリクエスト：正常終了"
            )

            // As with share data, a missing data payload yields a default NotEnoughCoinModel.
            return data as NotEnoughCoinModel? ?: NotEnoughCoinModel()

        }
    }

    /**
     * 巻購入を行います
     * @param request リクエストモデル
     * @return 購入レスポンスモデル
     * @throws Throwable ブレードサーバIFから異常系のレスポンスを受け取った場合
     */
    suspend fun purchaseVolumes(
        request: RequestPurchaseVolumeModel,
    ): PurchaseResultModel {
        // 正常終了と見なす code/result
        val successResult = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.PURCHASED,
            BladeServerApiResultType.CANNOT_SALE,
            BladeServerApiResultType.NOT_ENOUGH_COIN,
            BladeServerApiResultType.PAID,
            BladeServerApiResultType.REQUIRED_LOGIN,
        ).map { it.code }

        // For purchases, outcomes such as NOT_ENOUGH_COIN, REQUIRED_LOGIN, PURCHASED or
        // CANNOT_SALE count as success when paired with HTTP OK. They are returned inside
        // PurchaseResultModel instead of thrown, so the caller must inspect the result to tell a
        // real purchase from these cases.
        val successHttpCode = listOf(BladeServerApiResultCode.HTTP_OK)
            .map { it.code }

        FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：開始")

        service.purchaseVolume(request).run {
            // code/result チェック
            if ((result in successResult) && (code in successHttpCode)) {
                RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

                FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：正常終了")

                // The whole response is handed to PurchaseResultModel rather than its data alone,
                // so the model keeps access to the result.
                return PurchaseResultModel(this)
            }
            FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：異常終了")

            throw Throwable(message = result, cause = Throwable(message = message))
        }
    }

    /**
     * 話購入を行います
     * @param request リクエストモデル
     * @return 購入レスポンスモデル
     * @throws Throwable ブレードサーバIFから異常系のレスポンスを受け取った場合
     */
    suspend fun purchaseStories(
        request: RequestPurchaseStoryModel,
    ): PurchaseResultModel {
        // 正常終了と見なす code/result
        val successResult = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.PURCHASED,
            BladeServerApiResultType.CANNOT_SALE,
            BladeServerApiResultType.NOT_ENOUGH_COIN,
            BladeServerApiResultType.PAID,
            BladeServerApiResultType.REQUIRED_LOGIN,
        ).map { it.code }
        // Uses the same success sets as purchaseVolumes, so any change to one list must be
        // mirrored here to keep volume and story purchases consistent.
        val successHttpCode = listOf(BladeServerApiResultCode.HTTP_OK)
            .map { it.code }

        FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：開始")

        service.purchaseStories(request).run {
            // code/result チェック
            if ((result in successResult) && (code in successHttpCode)) {
                RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

                FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：正常終了")

                return PurchaseResultModel(this)
            }
            FirebaseCrashlyticsManager.logFirebase(addMessage = "Blade APIリクエスト：異常終了")

            // Any result outside the list, or any non-OK code, reaches this throw after the
            // failure breadcrumb.
            throw Throwable(message = result, cause = Throwable(message = message))
        }
    }

    /*
     * Wraps the remote calls for rentals, reading checks and the purchased-volume list in one
     * shared pattern: log a start breadcrumb to Crashlytics, call the service, then accept the
     * response only if its result code is in a per-method allow list and its status code is
     * HTTP_OK. Accepted responses refresh the stored last-access date from the server's requestedAt
     * before they are returned. Anything else is logged and thrown as a Throwable. Most allow lists
     * include non-success outcomes such as login or purchase requirements, so callers get those
     * back as normal responses and must inspect the result themselves.
     */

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
        )!!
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
        )!!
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

    /*
     * Wraps a Retrofit service for the Blade server API and turns its raw responses into app
     * models. Each checked call follows the same sequence: log a start message to Crashlytics, call
     * the service, and reject the response unless both its result type and its code are in the
     * allowed lists. It then records the server's request time as the last access date in Realm,
     * logs success and returns the payload. A rejection throws a Throwable whose message is the
     * server result and whose cause holds the server message. updateUserVolume and postGood skip
     * this checking entirely.
     */

    suspend fun getTitleDetail(titleId: String): TitleDetailModel {

        val validResultTypes = listOf(BladeServerApiResultType.OK)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getTitleDetail(titleId)!!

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
        return if (data == null) TitleDetailModel() else data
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

        return if (data == null) UserStoryModel() else data
    }

    suspend fun getUserFavoriteList(orderBy: String, callFirstFlag: Boolean): UserFavoriteListModel {

        val validResultTypes = listOf(BladeServerApiResultType.OK)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getUserFavoriteList(orderBy, callFirstFlag)!!

        if (!validResultTypes.map { it.code }.contains(response.result) ||
            !validResultCodes.map { it.code }.contains(response.code)) {

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // Unlike the other getters, a null payload here throws NullPointerException, after the
        // last access date has already been updated.
        return response.data!!
    }

    suspend fun postFavorite(request: RequestFavoriteModel) : String {

        // Favorite posts also accept DELETE and REGIST results, so a post that reports deletion or
        // registration counts as success.
        val validResultTypes = listOf(BladeServerApiResultType.OK, BladeServerApiResultType.DELETE, BladeServerApiResultType.REGIST)

        val validResultCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postFavorite(request)!!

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

    /*
     * Wraps each Blade server call made through the injected service and checks the response's
     * result and code before handing back data. The checked calls log a start message to
     * Crashlytics and then call the service. They throw when the result type or HTTP code is not in
     * that call's allowed list; otherwise they store the response's requestedAt as the last access
     * date and log success. The reading history calls skip the checks, the logging and the date
     * update, and return data or result directly.
     */

    /**
     * Accepts SAMPLE_TITLE, NOT_FUNAPP_TITLE and FUNAPP_TITLE as well as OK, and returns the whole
     * Response so the caller can tell which of these came back.
     */
    suspend fun getVolumeAfterReading(
        titleId: String,
        volumeNo: String,
        sampleFlg: Boolean
    ): Response<VolumeAfterReadingModel> {

        val apiResultType = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.SAMPLE_TITLE,
            BladeServerApiResultType.NOT_FUNAPP_TITLE,
            BladeServerApiResultType.FUNAPP_TITLE
        )
        val apiResultCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeAfterReading(
            titleId = titleId,
            volumeNo = volumeNo,
            sampleFlg = sampleFlg
        )
        // Both checks must pass. For example, a result equal to SAMPLE_TITLE's code with a code
        // equal to HTTP_OK passes, but the same result with any other code throws.
        if (!(apiResultType.map { it.code }.contains(response.result)
                    && (apiResultCode.map { it.code }.contains(response.code)))
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // The thrown Throwable carries the result string as its message and the server message
            // as its cause's message, so callers read both from it.
            throw Throwable(response.result, Throwable(response.message))
        }

        // Runs only after the checks pass, so a failed response never moves the stored last access
        // date; a missing requestedAt passes null.
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response
    }

    suspend fun getReadingHistory(): ReadingHistoryListDataModel {
        // A null data field yields a new default ReadingHistoryListDataModel instead of null.
        return service.getReadingHistory()!!.data ?: ReadingHistoryListDataModel()
    }

    suspend fun deleteReadingHistory(request: RequestDeleteReadingHistoryModel): String {
        // Returns the raw result string with no type or code check; a null result makes the !!
        // throw a NullPointerException.
        return service.deleteReadingHistory(request)!!.result!!
    }

    /**
     * Only the OK result type is accepted here, which is stricter than getVolumeAfterReading.
     */
    suspend fun getStoryAfterReading(
        titleId: String,
        volumeNo: String,
        fileNo: String
    ): StoryAfterReadingModel {

        val apiResultType = listOf(
            BladeServerApiResultType.OK
        )
        val apiResultCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryAfterReading(
            titleId = titleId,
            volumeNo = volumeNo,
            fileNo = fileNo
        )

        if (!(apiResultType.map { it.code }.contains(response.result)
                    && (apiResultCode.map { it.code }.contains(response.code)))
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // Only the data is returned, defaulting to an empty model when the server sends none.
        return response.data ?: StoryAfterReadingModel()
    }

    suspend fun registrationToken(tm: Int): String {

        val apiResultType = listOf(
            BladeServerApiResultType.OK
        )
        val apiResultCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.registrationToken(tm)

        if (!(apiResultType.map { it.code }.contains(response.result)
                    && (apiResultCode.map { it.code }.contains(response.code)))
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data
    }

    /**
     * Makes the same service call as registrationToken, but never checks the HTTP code, and treats
     * any result not named in BladeApiResultCodeError as success.
     */
    suspend fun registrationTokenRequestApi(tm: Int): String {

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.registrationToken(tm)
        // A result naming a known API error code is raised as BladeApiException
        if (response.result != null) {
            // Matches enum constant names against the result string: a result equal to a
            // constant's name throws, while one naming no constant falls through to the date
            // update.
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    // Builds the exception with 200 as its first argument, and with an empty
                    // message when the server sent none.
                    throw BladeApiException(200, response.result, response.message ?: "")
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data
    }

    /*
     * Wraps IBladeServerAPIService calls so callers get a plain model or an exception instead of a
     * Response envelope. Every method logs a start breadcrumb to Crashlytics and awaits the service
     * call. It then checks the envelope's result and code. On success it stores the response's
     * requestedAt as the last access date in Realm, logs a normal-end breadcrumb and returns the
     * data, or an empty model when data is null. On failure it logs an abnormal-end breadcrumb and
     * throws, except that getHomeContent uses a different check.
     */

    /**
     * 購入済みマンガ一覧取得API実行
     * @return 購入済みマンガ一覧取得レスポンス
     */
    suspend fun getPurchaseStoryList(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryPurchaseListModel {
        // Each accepted set holds one entry, so success means result equals OK's code and code
        // equals HTTP_OK's code; adding entries here widens what counts as success.
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val adapter: Response<StoryPurchaseListModel> = service.getPurchaseStoryList(titleId, orderBy)!!
        // Succeeds only when both the result type and the result code are accepted
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            // The safe call passes null when requestedAt is absent, so the update still runs for
            // responses without a timestamp.
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            // The let ignores the logging call's value; it only makes the success log come before
            // the returned data.
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                adapter.data  ?: StoryPurchaseListModel()
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // Callers see the result string as the exception message and the server message only as
        // the cause's message, e.g. a non-OK result appears directly in the message.
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /**
     * 購入かレンタル済みマンガ一覧取得API実行
     * @return 購入済みマンガ一覧取得レスポンス
     */
    suspend fun getPurchaseRentalStoryList(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryPurchaseListModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Same flow and acceptance rule as getPurchaseStoryList, but against the
        // purchase-or-rental endpoint.
        val adapter: Response<StoryPurchaseListModel> = service.getPurchaseRentalStoryList(titleId, orderBy)!!
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                adapter.data  ?: StoryPurchaseListModel()
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /**
     * ホームコンテンツ初期情報取得API実行
     * @return ホームコンテンツ初期情報
     */
    @Deprecated("getHomeContent() を使用すること")
    suspend fun getHomeContentLegacy(): HomeContentModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Hits the same endpoint as getHomeContent; the two differ only in how the envelope is
        // judged.
        val adapter: Response<HomeContentModel?> = service.getHomeContents()!!
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                adapter.data ?: HomeContentModel()
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /**
     * ホームコンテンツ初期情報取得API実行
     * @return ホームコンテンツ初期情報
     */
    suspend fun getHomeContent(): HomeContentModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val adapter: Response<HomeContentModel?> = service.getHomeContents()!!
        // Matches result against enum names, not codes, and never checks code. A null result, or
        // one not named in BladeApiResultCodeError, counts as success. A listed name throws with
        // status 200, and with an empty message when the server sent none.
        if (adapter.result != null && (adapter.result in BladeApiResultCodeError.values().map{ it.name })){
            throw BladeApiException(200, adapter.result, adapter.message?: "")
        }
        // Here the last access date is recorded for every response that is not a listed error.
        RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
        return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
            adapter.data ?: HomeContentModel()
        }
    }

    /**
     * 一巻無料通知API実行
     */
    suspend fun postFirstReadFinish(param: FirstReadFinishRequestModel): String {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val adapter: Response<AppsFlyerResponseModel> = service.postFirstRead(param)
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                // Returns the envelope's result string rather than data, so callers get the result
                // type instead of a payload.
                adapter.result ?: ""
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /*
     * Wraps IBladeServerAPIService calls in suspend functions that check the response envelope,
     * save the server's request timestamp as the last access date in Realm, and log start and
     * outcome breadcrumbs to Crashlytics. Most methods run in the same order: log start, call the
     * service, require result to match an OK type code and code to match an HTTP_OK code, then
     * update the access date and return data or a default model. A failed check throws a Throwable
     * whose message is result and whose cause carries the server message. getNotificationDetail
     * instead throws BladeApiException only for listed error names.
     */

    /**
     * APPs Flyerアプリイベントを送信する<br/>
     * Exceptions: [Throwable]<br/>
     *
     */
    suspend fun postAppsFlyerAnyEvent(): String {
        // Both lists must match, so a response whose result is OK but whose code differs still
        // falls through to the throw.
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.postInAppEvent()
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // On this path result has already matched the OK code, so the caller gets that code
            // string and no payload.
            return response.result ?: ""
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // The outer message is the raw result, which may be null, and the server's message travels
        // only as the cause's message.
        throw Throwable(response.result, Throwable(response.message))
    }

    /**
     * 直読情報登録<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @param request リクエストサービスデーター<br/>
     */
    suspend fun registerReadHistoryForStory(request: RequestRegisterReadStoryModel) {
        // There is no envelope check, logging or access-date update here, so only exceptions
        // raised by the service call itself reach the caller.
        service.registerReadHistoryForStory(request = request)
    }

    /**
     * 直読情報登録<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @param request リクエストサービスデーター<br/>
     */
    suspend fun registerReadHistoryForVolume(request: RequestRegisterReadVolumeModel) {
        // Passes the request straight through, the same way as the story variant.
        service.registerReadHistoryForVolume(request = request)
    }

    /**
     * お知らせ情報取得<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @return NotificationsListModel<br/>
     */
    suspend fun getNotificationList(): NotificationsListModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getNotificationsList()!!
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // A missing data field gives a default-constructed NotificationsListModel instead of
            // an error.
            return response.data ?: NotificationsListModel()
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(response.result, Throwable(response.message))
    }

    /**
     * お知らせ詳細情報取得<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @param infoPageId int<br/>
     * @return NotificationsDetailModel<br/>
     */
    @Deprecated("getNotificationDetail() を使用すること")
    suspend fun getNotificationDetailLegacy(infoPageId: Int): NotificationsDetailModel {
        // Uses the same allow-list check as the other calls, which getNotificationDetail replaces
        // with a check against known error names.
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getNotificationsDetail(infoPageId)!!
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: NotificationsDetailModel()
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(response.result, Throwable(response.message))
    }

    /**
     * お知らせ詳細取得<br/>
     * Exceptions: [BladeApiException]<br/>
     *
     * @param infoPageId int<br/>
     * @return NotificationsDetailModel<br/>
     */
    suspend fun getNotificationDetail(infoPageId: Int): NotificationsDetailModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getNotificationsDetail(infoPageId)!!
        // http通信は成功だが、エラーコードが帰ってくる事がある
        if (response.result != null) {
            // Compares enum constant names with the result string, so any result not named in
            // BladeApiResultCodeError, including a null or unknown one, counts as success;
            // response.code is never checked here.
            if (BladeApiResultCodeError.values().any { it.name == response.result }) {
                // Passes 200 as the status because the HTTP exchange itself succeeded even though
                // the body reports an error.
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        // データ更新処理
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        // The access date is updated on every non-error path, and requestedAt is passed as null
        // when missing or unparseable.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data ?: NotificationsDetailModel()
    }

    /**
     * ランキング情報取得<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @return RankingDataModel<br/>
     */
    suspend fun getRanking(): RankingDataModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Follows the same check, update and return order as getNotificationList.
        val response = service.getRanking()!!
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // Falls back to a default-constructed RankingDataModel when data is absent.
            return response.data ?: RankingDataModel()
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(response.result, Throwable(response.message))
    }

    /*
     * Wraps the IBladeServerAPIService calls so that each returns the response payload or throws,
     * and records the server's request time in RealmLastAccessDateRepository only when a call
     * succeeds. Every fetch logs a start line to Crashlytics, awaits the service, validates the
     * envelope, updates the last access date, logs a normal end and returns the data. A default
     * model is returned when the payload is absent. Two validation styles exist: some methods
     * reject results that match a BladeApiResultCodeError name, while others accept only an OK
     * result type together with an HTTP_OK code. sendErrorLog skips all of this and only forwards
     * the message.
     */

    /**
     * 特集ページ情報取得
     *
     * @param specialId String
     * @return SpecialFeatureDataModel
     */
    suspend fun getSpecialFeature(specialId: String): SpecialFeatureDataModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val specialFeature = service.getSpecialFeature(specialFeatureId = specialId)!!

        // エラーコードが発出された場合、エラー情報を呼び出し元に返却する
        if (specialFeature.result != null) {
            // A result string that matches no BladeApiResultCodeError name is treated as success.
            // A null result skips this check entirely.
            BladeApiResultCodeError.values().forEach { errorCode ->
                if (errorCode.name == specialFeature.result) {
                    // The response code is always 200 here, because the failure is carried in the
                    // body's result field rather than in the HTTP status. The message becomes an
                    // empty string when the server sends none.
                    throw BladeApiException(
                        code = 200,
                        result = specialFeature.result,
                        message = specialFeature.message ?: ""
                    )
                }
            }
        }

        // This runs only after the error scan has passed. When requestedAt is null, the safe call
        // passes null to updateLastAccessDate.
        val lastAccessDateRepository = RealmLastAccessDateRepository()
        lastAccessDateRepository.updateLastAccessDate(specialFeature.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A success response without data still returns an empty model, so callers never receive
        // null.
        return specialFeature.data ?: SpecialFeatureDataModel()
    }

    /**
     * 巻ページ情報取得
     *
     * @return VolumePageDataModel
     */
    suspend fun getVolumePage(): VolumePageDataModel {
        // Success requires both a result type and a result code from these lists. Adding an entry
        // to either list widens what is accepted.
        val successResultTypeList = listOf(BladeServerApiResultType.OK)
        val successResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val volumePage = service.getVolumePage()!!

        // Both checks must hold. For example, an OK result paired with a non-HTTP_OK code fails
        // and falls through to the throw.
        if (
            successResultTypeList.map { it.code }.contains(volumePage.result) &&
              successResultCodeList.map { it.code }.contains(volumePage.code)
        ) {
            val lastAccessDateRepository = RealmLastAccessDateRepository()
            lastAccessDateRepository.updateLastAccessDate(volumePage.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return volumePage.data ?: VolumePageDataModel()
        }

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // The thrown Throwable's message is the server's result string, and the server message is
        // carried as its cause. The cause message may be null.
        throw Throwable(volumePage.result, Throwable(volumePage.message))
    }

    /**
     * お知らせページ情報取得
     *
     * @return NotificationsListModel
     */
    suspend fun getNotificationHome(): NotificationsListModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val notifications = service.getNotificationsHome()!!

        // エラーコードが発出された場合、エラー情報を呼び出し元に返却する
        if (notifications.result != null) {
            // This is the same rule as in getSpecialFeature: only results that match a
            // BladeApiResultCodeError name throw BladeApiException, so any other string or null
            // continues to the success path.
            BladeApiResultCodeError.values().forEach { errorCode ->
                if (errorCode.name == notifications.result) {
                    throw BladeApiException(
                        code = 200,
                        result = notifications.result,
                        message = notifications.message ?: ""
                    )
                }
            }
        }

        val lastAccessDateRepository = RealmLastAccessDateRepository()
        lastAccessDateRepository.updateLastAccessDate(notifications.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return notifications.data ?: NotificationsListModel()
    }

    /**
     * マンガ曜日別一覧取得
     *
     * @param weekName DayOfWeek
     * @param getAllFlag Boolean
     * @return SerializationModel
     */
    suspend fun getDayOfWeek(
        weekName: DayOfWeek,
        getAllFlag: Boolean
    ): SerializationModel {
        val successResultTypeList = listOf(BladeServerApiResultType.OK)
        val successResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // The getAll flag is forwarded unchanged, so whether the server returns every title for
        // the weekday is decided by the service.
        val serialization = service.getDayOfWeek(
            weekName = weekName,
            getAll = getAllFlag
        )!!

        // Validation follows the same pairing as in getVolumePage, needing an OK result type and
        // an HTTP_OK code together.
        if (
            successResultTypeList.map { it.code }.contains(serialization.result) &&
              successResultCodeList.map { it.code }.contains(serialization.code)
        ) {
            val lastAccessDateRepository = RealmLastAccessDateRepository()
            lastAccessDateRepository.updateLastAccessDate(serialization.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return serialization.data ?: SerializationModel()
        }

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(serialization.result, Throwable(serialization.message))
    }

    /**
     * Reports that a viewer was closed for a title and volume, and returns the server's response
     * model. fileNo defaults to an empty string when the caller has none.
     */
    suspend fun postViewerClose(
        titleId: String,
        purchasedFlag: Boolean,
        volumeNo: String,
        fileNo: String = ""
    ): ViewerCloseResponseModel {
        val successResultTypeList = listOf(BladeServerApiResultType.OK)
        val successResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val viewerCloseResponse = service.postViewerClose(
            titleId = titleId,
            purchasedFlag = purchasedFlag,
            volNo = volumeNo,
            fileNo = fileNo
        )

        if (
            successResultTypeList.map { it.code }.contains(viewerCloseResponse.result) &&
              successResultCodeList.map { it.code }.contains(viewerCloseResponse.code)
        ) {
            val lastAccessDateRepository = RealmLastAccessDateRepository()
            // The last access date is updated only on a validated success, so a rejected close
            // leaves the stored date unchanged.
            lastAccessDateRepository.updateLastAccessDate(viewerCloseResponse.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return viewerCloseResponse.data ?: ViewerCloseResponseModel()
        }

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // The failure is thrown in the same form as in getVolumePage, with the result string as
        // the message and the server message as the cause.
        throw Throwable(viewerCloseResponse.result, Throwable(viewerCloseResponse.message))
    }

    /**
     * Sends the message wrapped in ErrorMessageRequestModel. No result check, Crashlytics logging
     * or last access update is done, and any exception raised by the service propagates to the
     * caller.
     */
    suspend fun sendErrorLog(msg: String) {
        val requestBody = ErrorMessageRequestModel(msg)
        service.sendErrorLog(
            msg = requestBody
        )
    }

    /*
     * Wraps the movie CM endpoints of IBladeServerAPIService so that each call follows the same
     * steps: it logs a start line to Crashlytics, calls the service, checks the response, and
     * throws if the check fails. On success it stores the response's requestedAt as the last access
     * date, logs a normal end and returns the payload. When the payload is null, the method returns
     * a default-constructed model instead. The title check differs from the rest. It rejects only
     * result strings that name a BladeApiResultCodeError entry, and it throws BladeApiException
     * instead of a plain Throwable.
     */

    /**
     * MovieCMチェック
     */
    suspend fun postMovieCmCheckStatus() {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postMovieCmCheckStatus()!!
        // Both conditions must hold. The result must equal the code of OK, and the code must equal
        // the code of HTTP_OK. For example, a response with an OK result but a different code is
        // still rejected.
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            // The abnormal-end line is logged before throwing. The thrown Throwable carries the
            // result string as its message and wraps the server message as its cause.
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        // This step runs only after the check passes, so a rejected call never touches the stored
        // date. A null requestedAt is passed on as null.
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
    }

    /**
     * MovieCM更新
     */
    suspend fun postMovieCmUpdate(request: MovieCmUpdateRequestModel) {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postMovieCmUpdate(request)!!
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
    }

    /**
     * MovieCM合計取得
     */
    suspend fun getUserMovieCmTotal(): UserMovieCmTotalModel {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getUserMovieCmTotal()
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // A null data field returns an empty model, so callers cannot tell missing data apart from
        // default values.
        return response.data ?: UserMovieCmTotalModel()
    }

    /**
     * MovieCM予約
     */
    suspend fun postMovieCmReserve(request: MovieCmReserveRequestModel): MovieCmReserveModel {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postMovieCmReserve(request)!!
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // As above, a missing reservation payload becomes a default MovieCmReserveModel, not an
        // error.
        return response.data ?: MovieCmReserveModel()
    }

    /**
     * MovieCMタイトルチェック
     */
    suspend fun getMovieCmCheckTitle(titleId: String, fileNo: String): MovieCmCheckTitleResponseModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getMovieCmCheckTitle(titleId, fileNo)!!
        // The HTTP code is not examined here. A null result skips the check entirely, and any
        // result not named in BladeApiResultCodeError counts as success.
        response.result?.let { resultCode ->
            // エラーコードの判定
            if (BladeApiResultCodeError.entries.any { code -> code.name == resultCode }) {
                // The status is always HTTP_OK because the request itself succeeded and the error
                // comes from the result field. A null message becomes an empty string.
                throw BladeApiException(HttpURLConnection.HTTP_OK, response.result, response.message ?: "")
            }
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // Returns a default MovieCmCheckTitleResponseModel when data is null. This path is reached
        // whenever the result was not an error name.
        return response.data ?: MovieCmCheckTitleResponseModel()
    }

    /*
     * Wraps each Blade server endpoint of IBladeServerAPIService in one suspend call. Each call
     * logs its start to Crashlytics, performs the request and checks the response envelope. It then
     * either records the response's requestedAt as the last access date in Realm and returns its
     * data, or raises an error. Most methods share one template in which both result and code must
     * match expected values, while getPurchaseCoinCheck fails only when result names a
     * BladeApiResultCodeError entry. A missing data payload yields a default-constructed model
     * rather than null.
     */

    /**
     * 動画CM再生完了報告
     */
    suspend fun postMovieCmComplete(
            request: MovieCmCompleteRequestModel
    ): MovieCmCompleteModel {
        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        // These are lists so that more accepted values can be added. The check compares each
        // entry's code with the response, so a response passes only if result matches an OK code
        // and code matches an HTTP_OK code.
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.postMovieCmComplete(request)!!

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            // The last access date is written only after both checks pass, so a failed request
            // never moves it. A missing requestedAt passes null through the safe call.
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: MovieCmCompleteModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // Failure surfaces as a plain Throwable whose message is the server's result string
            // and whose cause carries the server message. The last access date stays unchanged.
            throw Throwable(response.result, Throwable(response.message))
        }

        // endregion template
    }

    /**
     * コイン利用チェック
     */
    suspend fun getPurchaseCoinCheckLegacy(
            coin: Int
    ): PurchaseCoinCheckModel {
        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        // Runs the same envelope check as postMovieCmComplete against the endpoint that
        // getPurchaseCoinCheck also calls, so the two methods differ only in how they detect an
        // error and what they throw.
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.getPurchaseCoinCheck(coin)

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: PurchaseCoinCheckModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        // endregion template
    }

    /**
     * コイン利用チェック
     */
    suspend fun getPurchaseCoinCheck(coin: Int): PurchaseCoinCheckModel {
        // Blade API リクエスト
        // region template_common_process
        // 開始のログを記録
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // API サービスからの実行
        val response = service.getPurchaseCoinCheck(coin)

        // エラー確認
        response.result?.run {
            // 0：成功（レスポンスに result プロパティが存在しない）
            BladeApiResultCodeError.values().forEach { error ->
                if (error.name == this) {
                    // Matching is by enum constant name, not by a code property. A null result, or
                    // one that names no constant, counts as success and continues below. The
                    // response code is never checked here, and 200 is passed as a fixed value.
                    throw BladeApiException(200, response.result, response.message ?: "")
                }
            }
        }

        // 取得日時を保存
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        // 正常終了のログを記録
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // 値を返す
        return response.data ?: PurchaseCoinCheckModel()
        // endregion template_common_process
    }

    /**
     * Fetches recommended genres for one title through the shared template, passing titleId
     * through unchanged.
     */
    suspend fun getRecommendGenre(
            titleId: String
    ): RecommendGenreListModel {

        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.getRecommendGenre(titleId)!!

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: RecommendGenreListModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        // endregion template
    }

    /**
     * Uses the shared template with no request parameters. A successful response without data
     * returns an empty FreePassTotalModel.
     */
    suspend fun hasUserFreePassTotal(): FreePassTotalModel {

        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.hasUserFreePassTotal()

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: FreePassTotalModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        // endregion template
    }

    /*
     * Each call follows the same steps: log a start breadcrumb to Crashlytics, await the service
     * response, and check its result field. On success it saves the response's requestedAt as the
     * last access date, logs the end and unwraps the data. The banner call accepts only an explicit
     * OK result with an HTTP OK code, while the mission calls reject only results named in
     * BladeApiResultCodeError. An exception from the service itself propagates before any end log
     * or date update. No state is kept between calls, so they can run in any order.
     */

    /**** Blade API *****************************/
    suspend fun hasBannerLinkFreePass(): FreePassBannerLinkModel {
        // Result and code are compared as the enums' code values, so a response passes only when
        // both equal these single accepted codes.
        val acceptedResult = listOf(BladeServerApiResultType.OK).map { p -> p.code }
        val acceptedCode = listOf(BladeServerApiResultCode.HTTP_OK).map { p -> p.code }
        var messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)
        // 無料パス バナーリンク有り＆詳細を取得
        val response = service.hasBannerLinkFreePass()
        // Both checks must hold; a correct result with any other code, or a missing result, takes
        // the failure branch.
        if (acceptedResult.contains(response.result) && acceptedCode.contains(response.code)) {
            // When requestedAt is absent, null is passed to the repository.
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            messsage = "Blade APIリクエスト：正常終了"
            FirebaseCrashlyticsManager.logFirebase(messsage)
            // Null data yields a default FreePassBannerLinkModel.
            return response.data ?: FreePassBannerLinkModel()
        } else {
            messsage = "Blade APIリクエスト：異常終了"
            FirebaseCrashlyticsManager.logFirebase(messsage)
            // Unlike the mission calls, failure raises a plain Throwable whose message is the
            // result and whose cause carries the server message, and no last access date is saved.
            throw Throwable(response.result, Throwable(response.message))
        }
    }

    suspend fun getMissionStatus(): MissionStatusModel {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッションステータスを取得
        val response: Response<*> = service.getMissionStatus()!!

        // Only a result whose text equals a BladeApiResultCodeError constant name is an error; a
        // null result or any unlisted name continues as success, saving the date and returning the
        // data.
        if (response.result != null) {
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                // The status passed is always 200, and a missing server message becomes an empty
                // string.
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        // Null data gives a default MissionStatusModel, and a mismatched data type throws on the
        // cast.
        return (response.data as MissionStatusModel?) ?: MissionStatusModel()
    }

    suspend fun getMissionDetail(): MissionDetailModel {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッション詳細を取得
        val response: Response<*> = service.getMissionDetail()!!

        if (response.result != null) {
            // Same check as getMissionStatus: only a result naming a BladeApiResultCodeError
            // constant throws BladeApiException.
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        return (response.data as MissionDetailModel?) ?: MissionDetailModel()
    }

    suspend fun postMissionJoin(request: JoinMissionRequestModel): Boolean {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッションに参加
        val response: Response<*> = service.postMissionJoin(request)!!

        if (response.result != null) {
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        // The response data is ignored, so the only outcomes are true or an exception.
        return true
    }

    suspend fun postMissionAchieveRead(request: AchieveReadMissionRequestModel): MissionAchieveReadModel {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッションの読書達成を送信
        val response: Response<*> = service.postMissionAchieveRead(request)!!

        if (response.result != null) {
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        // Null data gives a default MissionAchieveReadModel, never null.
        return (response.data as MissionAchieveReadModel?) ?: MissionAchieveReadModel()
    }

    /**** /Blade API *****************************/
}
