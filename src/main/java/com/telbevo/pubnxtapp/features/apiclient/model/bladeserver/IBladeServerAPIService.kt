/*
 * Declares the typed HTTP endpoints the app calls on its backend, for login, home and search
 * feeds, coin and story purchases, the viewer, the library, rewarded-video ads and settings.
 * Retrofit builds an implementation of the interface at runtime, and each suspend method becomes
 * one request whose path, query parameters, headers and JSON body come from its annotations.
 * Replies are decoded into the app's generic Response wrapper around a model type. A method
 * declared to return a nullable type gives null for an empty body, while a non-null one fails in
 * that case. Kotlin default arguments, such as noLimitFlag = true, are filled in by the caller
 * before the proxy sees the call.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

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
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseListModel
import com.telbevo.pubnxtapp.features.bulkbuying.model.VolumePurchaseModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.FreeCoinHistoryListModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PaidCoinHistoryListModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PurchaseCoinCheckModel
import com.telbevo.pubnxtapp.features.coin.history.usage.model.UsageCoinListModel
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.NotEnoughCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel
import com.telbevo.pubnxtapp.features.contentcassette.detail.model.ContentCassetteDetailModel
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
import com.telbevo.pubnxtapp.features.preference.model.AppsFlyerResponseModel
import com.telbevo.pubnxtapp.features.preference.model.FirstReadFinishRequestModel
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingResultModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.RequiredCoinModel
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
import com.telbevo.pubnxtapp.features.splash.model.FunUserModel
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * An instance is obtained from Retrofit.create, and the base URL, converters and any interceptors
 * come from that Retrofit instance. Each method is suspend, so it has to run inside a coroutine.
 * Retrofit enqueues the underlying OkHttp call and resumes the coroutine when it completes, so the
 * caller's thread is not blocked. A non-2xx status is thrown as an HttpException, and a connection
 * failure is thrown as an IOException. Paths that start with a slash resolve against the host root
 * and drop any path segment of the base URL. The one relative path, day-of-week, resolves against
 * the base URL instead.
 */
interface IBladeServerAPIService {

    // ---------------------------------------- BladeError ----------------------------------

    @POST("/app-log/error")
    suspend fun sendErrorLog(@Body msg: ErrorMessageRequestModel)

    // ---------------------------------------- Others ----------------------------------

    @GET("/fun-deliv/registration-token")
    suspend fun registrationToken(@Query("tm") tm: Int): Response<String>

    /**
     * Sends a GET with no query or body, so the request carries nothing from this method that
     * tells the server who the user is. The return type is not nullable, so if the server answers
     * with an empty body, Retrofit throws instead of giving null. Callers therefore only ever see
     * a decoded wrapper or an exception.
     */
    @GET("/fun-user")
    suspend fun funUser() : Response<FunUserModel>

    // ---------------------------------------- Login ----------------------------------

    @POST("/bl-login")
    suspend fun telbeVoLogin(
        @Header("x-telbevo-id") telbeVoId:String,
        @Body request: RequestLoginInfoRegistrationModel
    ) : Response<LoginInfoRegistrationModel>

    /**
     * The return type is nullable, so an empty reply body, such as a 204 status, comes back as
     * null instead of raising an exception. Callers must treat null as "logged out with no result
     * model", separately from an HTTP error, which is still thrown.
     */
    @POST("/bl-logout")
    suspend fun postLogout(@Body request: RequestLogoutModel) : Response<LogoutResultModel>?

    // ---------------------------------------- SignUp ----------------------------------

    @POST("/bl-user")
    suspend fun signUpTemporary(@Body request: RequestSignUpBladeModel): Response<String>?

    // ---------------------------------------- Home ----------------------------------

    @GET("/home-formation")
    suspend fun getHomeContents(
        @Query("no_limit_flg") noLimitFlag: Boolean = true
    ): Response<HomeContentModel?>?

    // ---------------------------------------- Notifications ----------------------------------

    @GET("/info-page/home")
    suspend fun getNotificationsHome(): Response<NotificationsListModel>?

    @GET("/info-page/list")
    suspend fun getNotificationsList(): Response<NotificationsListModel>?

    @GET("/info-page")
    suspend fun getNotificationsDetail(
        @Query("info_page_id") infoPageId: Int
    ): Response<NotificationsDetailModel>?

    // ---------------------------------------- ContentCassette ----------------------------------

    @GET("/cassette/title/list")
    suspend fun getContentCassetteDetail(
        @Query("contents_cassette_id") contentCassetteId: String
    ): Response<ContentCassetteDetailModel>?

    // ---------------------------------------- Volume Page ----------------------------------

    @GET("/volume-page")
    suspend fun getVolumePage(
        @Query("no_limit_flg") noLimitFlag: Boolean = true
    ): Response<VolumePageDataModel>?

    // ---------------------------------------- Day Of Week ----------------------------------

    @GET("day-of-week")
    suspend fun getDayOfWeek(
        @Query("day_of_week_name") weekName: DayOfWeek,
        @Query("get_all_flg") getAll: Boolean
    ): Response<SerializationModel>?

    // ---------------------------------------- Special Feature ----------------------------------

    @GET("/special-feature")
    suspend fun getSpecialFeature(
        @Query("special_feature_id") specialFeatureId: String
    ): Response<SpecialFeatureDataModel>?

    // ---------------------------------------- Search Result ----------------------------------

    @GET("/title/search")
    suspend fun getTitleSearch(
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("open_only") openOnly: Boolean
    ): Response<SearchResultsTitleListModel>?

    // ---------------------------------------- Tag Search Result ----------------------------------

    @GET("/title/tag-search")
    suspend fun getTagSearch(
        @Query("attr_tag_seq") tag: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("open_only") openOnly: Boolean
    ): Response<TagSearchResultsListResponsesModel>?

    // ---------------------------------------- Suggestion ----------------------------------

    @GET("/title/suggest")
    suspend fun getSuggestion(
        @Query("keyword") keyword: String
    ): Response<SuggestListResponsesModel>?

    // ---------------------------------------- Purchase ----------------------------------

    @GET("/purchase/coin-list")
    suspend fun getPurchaseCoinList() : Response<ProductCoinModel>?

    @GET("/purchase/not-enough-coin")
    suspend fun notEnoughCoin(
        @Query("required_coin") requiredCoin: Int
    ) : Response<NotEnoughCoinModel>?

    @GET("/purchase/coin/check")
    suspend fun getPurchaseCoinCheck(
        @Query("coin") coin: Int
    ) :Response<PurchaseCoinCheckModel>

    /**
     * Buys volumes in one POST whose JSON body is serialised from RequestPurchaseVolumeModel by
     * the converter on the Retrofit instance. The reply is decoded as RequiredCoinModel, the same
     * model the story purchase and story rental calls below return. Code handling the result can
     * therefore be shared across all three. The return type is non-null, so an empty body throws.
     */
    @POST("/purchase/volume")
    suspend fun purchaseVolume(
        @Body request: RequestPurchaseVolumeModel
    ): Response<RequiredCoinModel>

    /**
     * Story purchase and the rental call that follows take the same request model and return the
     * same reply model; only the path differs, /purchase/wa versus /purchase/wa/rental. Choosing
     * the wrong method silently turns a purchase into a rental or the reverse, because nothing in
     * the types tells them apart.
     */
    @POST("/purchase/wa")
    suspend fun purchaseStories(
        @Body request: RequestPurchaseStoryModel
    ): Response<RequiredCoinModel>

    /**
     * Rents stories, posting the same RequestPurchaseStoryModel as purchaseStories to the rental
     * sub-path. Like the other purchase calls, its return type is non-null, so the coroutine
     * either resumes with a decoded RequiredCoinModel wrapper or throws.
     */
    @POST("/purchase/wa/rental")
    suspend fun rentalStories(
        @Body request: RequestPurchaseStoryModel
    ): Response<RequiredCoinModel>

    // ---------------------------------------- User Coin ----------------------------------

    @GET("/user/coin/total")
    suspend fun getUserCoinTotal(): Response<PossessedCoinsModel>

    /**
     * Pages through paid coin history with limit and offset query parameters, which Retrofit
     * appends as decimal strings. For example, limit = 20 and offset = 40 gives
     * "?limit=20&offset=40", the third page when pages hold 20 items. The free-coin and usage
     * history calls below use the same paging pair and the same nullable return for an empty body.
     */
    @GET("/user/coin/paid/history")
    suspend fun getUserCoinPaidHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<PaidCoinHistoryListModel>?

    @GET("/user/coin/free/history")
    suspend fun getUserCoinFreeHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<FreeCoinHistoryListModel>?

    @GET("/user/coin/consume/history")
    suspend fun getUsageCoinHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<UsageCoinListModel>?

    // ---------------------------------------- Mission ----------------------------------

    @GET("/mission/detail")
    suspend fun getMissionDetail(): Response<MissionDetailModel>?

    @GET("/mission/status")
    suspend fun getMissionStatus(): Response<MissionStatusModel>?

    @POST("/mission/join")
    suspend fun postMissionJoin(@Body request: JoinMissionRequestModel): Response<String>?

    @POST("/mission/achieve-read")
    suspend fun postMissionAchieveRead(
        @Body request: AchieveReadMissionRequestModel
    ): Response<MissionAchieveReadModel>?

    // ---------------------------------------- MovieCm ----------------------------------

    @GET("/movie-cm/check/title")
    suspend fun getMovieCmCheckTitle(
        @Query("title_id") titleId: String,
        @Query("file_no") fileNo: String
    ): Response<MovieCmCheckTitleResponseModel>?

    @POST("/movie-cm/check/status")
    suspend fun postMovieCmCheckStatus(): Response<Any>?

    @POST("/movie-cm/reserve")
    suspend fun postMovieCmReserve(@Body request: MovieCmReserveRequestModel): Response<MovieCmReserveModel>?

    @POST("/movie-cm/complete")
    suspend fun postMovieCmComplete(@Body request: MovieCmCompleteRequestModel): Response<MovieCmCompleteModel>?

    @POST("/movie-cm/update")
    suspend fun postMovieCmUpdate(@Body request: MovieCmUpdateRequestModel): Response<Any>?

    @GET("/user/movie-cm/total")
    suspend fun getUserMovieCmTotal(): Response<UserMovieCmTotalModel?>

    // ---------------------------------------- Ranking ----------------------------------

    @GET("/title/ranking")
    suspend fun getRanking(): Response<RankingDataModel>?

    // ---------------------------------------- User -----------------------------------------

    @POST("/good")
    suspend fun postGood(@Body request: RequestGoodModel)

    /**
     * The order_by value is an enum, and Retrofit turns it into a query string with the string
     * converter of the Retrofit instance. By default that converter calls toString(), so an enum's
     * name is sent unless the enum or a registered converter factory says otherwise. limit and
     * offset page the list the same way as the coin histories. The outer return type is non-null,
     * so an empty body throws. The nullable type argument makes callers handle an absent model.
     */
    @GET("/user/volume")
    suspend fun getUserVolume(
        @Query("order_by") orderBy: UserVolumeOrderBy,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<UserVolumeModel?>

    /**
     * Mirrors getUserVolume for stories under /user/wa, but takes its own ordering enum,
     * UserStoryOrderBy. Its order_by value therefore comes from that type's string form and can
     * differ from the volume list's. Paging and nullability behave exactly as in getUserVolume.
     */
    @GET("/user/wa")
    suspend fun getUserStory(
        @Query("order_by") orderBy: UserStoryOrderBy,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<UserStoryModel?>

    // ---------------------------------------- Contents ----------------------------------

    @GET("/title/detail")
    suspend fun getTitleDetail(
        @Query("title_id") titleId: String
    ): Response<TitleDetailModel>?

    @GET("/volume/introduce")
    suspend fun getVolumeIntroduce(
        @Query("title_id") titleId: String
    ): Response<TitleInformationModel>?

    @GET("/volume/price")
    suspend fun getVolumePrice(
        @Query("title_id") titleId: String,
        @Query("vol_no_list") volumeList: String,
        @Query("in_bulk_flg") inBulkFlag: Boolean
    ): Response<VolumePriceModel>?

    @GET("/volume/list")
    suspend fun getVolumeList(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<VolumeListDataModel>?

    @GET("/volume/detail")
    suspend fun getVolumeDetail(
        @Query("title_id") titleId: String
    ): Response<VolumeDetailModel>?

    @POST("/user/volume")
    suspend fun updateUserVolume(@Body request: UserVolumeUpdateModel)

    /**
     * Returns the same TitleInformationModel as getVolumeIntroduce, so one screen model can show
     * either introduction. The only difference is the /wa path, which serves the story-based
     * listing instead of the volume-based one. A nullable return gives null for an empty body.
     */
    @GET("/wa/introduce")
    suspend fun getStoryIntroduce(
        @Query("title_id") titleId: String
    ): Response<TitleInformationModel>?

    @GET("/wa/list")
    suspend fun getStoryList(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<StoryListDataModel>?

    // ---------------------------------------- Purchase ----------------------------------

    @GET("/volume/list/purchase")
    suspend fun getVolumePurchase(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<VolumePurchaseModel>?

    @GET("/wa/price")
    suspend fun getWaPrice(
        @Query("title_id") titleId: String,
        @Query("file_no_list") fileNoList: String,
        @Query("in_bulk_flg") inBulkFlag: Boolean
    ): Response<StoryPriceModel>?

    @GET("/wa/rental-price")
    suspend fun getWaRentalPrice(
        @Query("title_id") titleId: String,
        @Query("file_no_list") fileNoList: String,
        @Query("in_bulk_flg") inBulkFlag: Boolean
    ): Response<StoryRentalPriceModel>?

    @GET("/wa/purchase-list")
    suspend fun getPurchaseStoryList(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<StoryPurchaseListModel>?

    @GET("/wa/rental/purchase-list")
    suspend fun getPurchaseRentalStoryList(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<StoryPurchaseListModel>?

    @GET("/wa/detail")
    suspend fun getStoryDetail(
        @Query("title_id") titleId: String
    ): Response<StoryDetailModel>?

    // ---------------------------------------- Viewer ----------------------------------

    @GET("/viewer/volume/reading-info")
    suspend fun getViewerReadingInfo(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("sample_flg") sampleFlag: Boolean
    ): Response<VolumeReadingInfoModel>

    /**
     * Checks whether a volume can be opened in the viewer, with the Boolean sample_flg sent as the
     * literal "true" or "false". The return type is nullable, unlike the reading-info call above
     * it, so an empty reply gives null here instead of an exception. Callers must handle null
     * apart from an HTTP error.
     */
    @GET("/viewer/volume/read-check")
    suspend fun getReadingCheckByVolume(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("sample_flg") sampleFlg: Boolean
    ): Response<ReadingCheckResultVolumeModel>?

    @GET("/viewer/wa/read-check")
    suspend fun getViewerReadingCheckByStory(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("file_no") fileNo: String,
        @Query("has_license_flg") license: Boolean,
        @Query("charge_free_confirm_flg") isConfirmChargeFree: Boolean,
        @Query("free_pass_confirm_flg") freePassConfirmFlg: Boolean
    ): Response<StoryReadableModel>?

    @GET("/viewer/wa/reading-info")
    suspend fun getViewerReadingInfoByStory(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("file_no") storyNo: String
    ): Response<StoryReadingInfoModel>

    /**
     * Fetches what to show after a volume has been read, keyed by title_id and vol_no plus the
     * sample flag. Its story counterpart below swaps the flag for file_no. The return type is
     * non-null, so a missing body surfaces as an exception in the calling coroutine.
     */
    @GET("/viewer/volume/after-reading")
    suspend fun getVolumeAfterReading(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("sample_flg") sampleFlg: Boolean
    ): Response<VolumeAfterReadingModel>

    /**
     * The story variant sends title_id, vol_no and file_no, identifying a single episode within a
     * volume. It takes no sample flag, unlike the volume variant. An empty reply body throws
     * because the return type is non-null.
     */
    @GET("/viewer/wa/after-reading")
    suspend fun getStoryAfterReading(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("file_no") fileNo: String
    ): Response<StoryAfterReadingModel>

    /**
     * Despite its name, this is sent as an HTTP GET, so the title, purchase flag, volume and file
     * numbers all travel as query parameters and nothing is put in a body. For example, titleId
     * "T1", purchasedFlag false, volNo "1" and fileNo "3" give
     * "?title_id=T1&purchased_flg=false&vol_no=1&file_no=3". The return type is non-null.
     */
    @GET("/viewer/close")
    suspend fun postViewerClose(
        @Query("title_id") titleId: String,
        @Query("purchased_flg") purchasedFlag: Boolean,
        @Query("vol_no") volNo: String,
        @Query("file_no") fileNo: String
    ): Response<ViewerCloseResponseModel>

    // ---------------------------------------- Title ----------------------------------

    @GET("/recommend/genre")
    suspend fun getRecommendGenre(
        @Query("title_id") titleId: String
    ): Response<RecommendGenreListModel>?

    @GET("/title/share-data")
    suspend fun getShareData(
        @Query("title_id") titleId: String
    ): Response<TitleShareDataResponseModel>?

    // ---------------------------------------- Library ----------------------------------

    @GET("/volume/list/my-book")
    suspend fun getVolumeListFromLibrary(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<VolumeListDataModel>?

    @GET("/volume/list/close-my-book")
    suspend fun getVolumeListFromLibraryClose(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<VolumeListDataModel>?

    @GET("/volume/detail/my-book")
    suspend fun getVolumeDetailFromLibrary(
        @Query("title_id") titleId: String
    ): Response<VolumeDetailModel>?

    @GET("/volume/detail/close-my-book")
    suspend fun getVolumeDetailFromLibraryClose(
        @Query("title_id") titleId: String
    ): Response<VolumeDetailModel>?

    @GET("/wa/list/my-book")
    suspend fun getStoryListFromLibrary(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<StoryListDataModel>?

    @GET("/wa/list/close-my-book")
    suspend fun getStoryListFromLibraryClose(
        @Query("title_id") titleId: String,
        @Query("order_by") orderBy: VolumeOrderBy
    ): Response<StoryListDataModel>?

    @GET("/wa/detail/my-book")
    suspend fun getStoryDetailFromLibrary(
        @Query("title_id") titleId: String
    ): Response<StoryDetailModel>?

    @GET("/wa/detail/close-my-book")
    suspend fun getStoryDetailFromLibraryClose(
        @Query("title_id") titleId: String
    ): Response<StoryDetailModel>?

    @POST("/user/view/volume")
    suspend fun registerReadHistoryForVolume(@Body request: RequestRegisterReadVolumeModel)

    /**
     * Declares no return type, so Retrofit discards the response body after a successful status.
     * Success is shown only by the coroutine resuming normally, and a failure only by an
     * exception. The volume variant above, the /good call and the updateUserVolume call follow the
     * same pattern.
     */
    @POST("/user/view/wa")
    suspend fun registerReadHistoryForStory(@Body request: RequestRegisterReadStoryModel)

    @GET("/user/view/list")
    suspend fun getReadingHistory(): Response<ReadingHistoryListDataModel>?

    @HTTP(method = "DELETE", path = "/user/view/list", hasBody = true)
    suspend fun deleteReadingHistory(@Body request: RequestDeleteReadingHistoryModel): Response<String>?

    @POST("/user/favorite")
    suspend fun postFavorite(@Body request: RequestFavoriteModel): Response<String>?

    @GET("/user/favorite/list")
    suspend fun getUserFavoriteList(
        @Query("order_by") orderBy: String,
        @Query("call_first_flg") callFirstFlag: Boolean
    ): Response<UserFavoriteListModel>?

    // ---------------------------------------- Preference ----------------------------------

    @POST("/terminal/preference/notify")
    suspend fun postNotifyState(
        @Body request: NotifySettingRequestModel
    ): Response<NotifySettingResultModel>

    /**
     * Posts the tracking setting as JSON and returns a non-null wrapper, as the notification
     * setting call above does. An empty body throws. Callers wanting to treat "no result" as
     * success would need the return type made nullable, as many getters in this interface are.
     */
    @POST("/terminal/preference/tracking")
    suspend fun postTrackingState(
        @Body request: TrackingSettingRequestModel
    ): Response<TrackingSettingResultModel>

    // ---------------------------------------- App's Flyer ----------------------------------

    @POST("/appsflyer/first-read")
    suspend fun postFirstRead(
       @Body request: FirstReadFinishRequestModel
    ): Response<AppsFlyerResponseModel>

    @POST("/appsflyer/any-event")
    suspend fun postInAppEvent(): Response<AppsFlyerResponseModel>

    // ---------------------------------------- Free Pass ----------------------------------
    @GET("/banner/link/free-pass")
    suspend fun hasBannerLinkFreePass(): Response<FreePassBannerLinkModel?>

    /**
     * Like hasBannerLinkFreePass above, this keeps the outer Response non-null but makes its model
     * type argument nullable. An empty HTTP body throws, while a decoded wrapper may still carry
     * no FreePassTotalModel. Callers need both an exception path and a null check.
     */
    @GET("/user/free-pass/total")
    suspend fun hasUserFreePassTotal(): Response<FreePassTotalModel?>

}
