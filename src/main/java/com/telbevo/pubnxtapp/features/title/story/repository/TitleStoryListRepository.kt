/*
 * Wraps BladeServerApiClient calls for a title's stories: the readable, library and close-log
 * story lists, the readable check, purchase and rental prices, share data and purchase lists. The
 * repository keeps no state, and each method builds a fresh client, so calls are independent and
 * can run in any order. The three story-list getters fetch the whole list from the server and trim
 * it locally only when it holds more stories than limit. The price and readable-check methods hand
 * back the client's Response wrapper unchanged for the caller to inspect.
 */
package com.telbevo.pubnxtapp.features.title.story.repository

import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseListModel
import com.telbevo.pubnxtapp.features.purchase.model.ChargeCompletedCheckResponseModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryPriceModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

import javax.inject.Inject

/**
 * Has an empty injectable constructor and holds no fields.
 */
class TitleStoryListRepository @Inject constructor() {
    /**
     * 作品内閲覧可能ストーリ一覧取得
     */
    suspend fun getTitleStoryList(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.NEW
    ): StoryListDataModel {
        // A new client is made per call, so nothing is cached between calls.
        val apiClient = BladeServerApiClient()
        // The server call takes only titleId and orderBy, and paging is applied afterwards on the
        // returned model.
        var storyListDataModel = apiClient.getStoryList(titleId, orderBy)

        // Trimming happens only when countStory exceeds limit: with 250 stories, limit 100 and
        // offset 100, getSubList(100, 100) is called, while with 80 stories the whole list is
        // returned and offset has no effect.
        if (storyListDataModel.countStory > limit) {
            storyListDataModel = storyListDataModel.getSubList(offset, limit)
        }

        return storyListDataModel
    }

    /**
     * 作品内購入済みストーリー一覧取得(ダウンロード済み)
     */
    suspend fun getTitleStoryListFromLibrary(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.NEW
    ): StoryListDataModel {

        val apiClient = BladeServerApiClient()
        var storyListDataModel = apiClient.getStoryListFromLibrary(titleId, orderBy)

        // Same local trimming rule as getTitleStoryList, applied to the library list.
        if (storyListDataModel.countStory > limit) {
            storyListDataModel = storyListDataModel.getSubList(offset, limit)
        }
        return storyListDataModel
    }

    /**
     * 作品内購入済みストーリー一覧取得(ダウンロード済み)（クローズログ用）
     */
    suspend fun getTitleStoryListFromLibraryClose(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.NEW
    ): StoryListDataModel {

        val apiClient = BladeServerApiClient()

        var storyListDataModel =
            apiClient.getStoryListFromLibraryClose(titleId, orderBy)

        // Same local trimming rule, applied to the close-log list.
        if (storyListDataModel.countStory > limit) {
            storyListDataModel = storyListDataModel.getSubList(offset, limit)
        }
        return storyListDataModel
    }

    /**
     * ストーリー閲覧可能チェック
     */
    suspend fun checkReadable(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        isLicense: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean
    ): Response<StoryReadableModel> {
        val apiClient = BladeServerApiClient()
        // Arguments are forwarded in the same order, and the Response is returned without being
        // checked here.
        return apiClient.getViewerReadingCheckByStory(
            titleId,
            volumeNo,
            fileNo,
            isLicense,
            isConfirmChargeFree,
            freePassConfirmFlg
        )
    }

    /**
     * 購入ストーリの価格の取得
     */
    suspend fun getWaPrice(
        titleId: String,
        fileNoList: String,
        inBulkFlag: Boolean
    ): Response<StoryPriceModel> {
        val apiClient = BladeServerApiClient()
        return apiClient.getWaPrice(titleId, fileNoList, inBulkFlag)
    }

    /**
     * Rental counterpart of getWaPrice, taking the same arguments and returning the rental price
     * model in a Response.
     */
    suspend fun getWaRentalPrice(
        titleId: String,
        fileNoList: String,
        inBulkFlag: Boolean
    ): Response<StoryRentalPriceModel> {
        val apiClient = BladeServerApiClient()
        return apiClient.getWaRentalPrice(titleId, fileNoList, inBulkFlag)
    }

    /**
     * ストーリー課金済みチェック
     */
    suspend fun isChargedStory(
        guestId: String,
        titleId: String,
        storyNumber: String
    ): ChargeCompletedCheckResponseModel {
        // Built locally with no server call: both flags are false and the coins and price are 0
        // for any arguments.
        return ChargeCompletedCheckResponseModel(
            isCharged = false,
            inPeriod = false,
            freeCoin = 0,
            paidCoin = 0,
            storyPrice = 0
        )
    }

    /**
     * 作品内 マイ本棚シェアデータ 取得
     */
    suspend fun getShareData(titleId: String): TitleShareDataResponseModel {
        val apiClient = BladeServerApiClient()
        // Delegates to the client's legacy share-data call and returns its model directly.
        return apiClient.getShareDataLegacy(titleId)
    }

    /**
     * Only titleId and orderBy reach the client, and the result is returned without the local
     * trimming the story-list getters apply.
     */
    suspend fun getPurchaseStoryList(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.NEW
    ): StoryPurchaseListModel {
        val apiClient = BladeServerApiClient()
        return apiClient.getPurchaseStoryList(titleId, orderBy)
    }

    suspend fun getPurchaseRentalStoryList(
        titleId: String,
        limit: Int = 100,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.NEW
    ): StoryPurchaseListModel {
        val apiClient = BladeServerApiClient()
        // Same as getPurchaseStoryList but using the rental purchase list call.
        return apiClient.getPurchaseRentalStoryList(titleId, orderBy)
    }

}
