/*
 * Acts as the data layer for the EPUB viewer: most methods create a new BladeServerApiClient for
 * each call and return its result unchanged, covering reading info, readability checks,
 * read-history registration, after-reading data and closing the viewer. The two content methods
 * first build an auth key with makeAuthKey and return a "REQUIRED_LOGIN" marker when that key is
 * empty. getLicenseToken also reads the Realm EPUB contents record keyed by titleId +
 * volumeNumber. It returns a saved DRM token from that record without a network call, or fetches a
 * new token and writes it back so later calls for the same volume reuse it.
 */
package com.telbevo.pubnxtapp.features.viewer.repository

import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.apiclient.model.funserver.FunServerApiClient
import com.telbevo.pubnxtapp.features.apiclient.model.funserver.FunServerBinaryResponseClient
import com.telbevo.pubnxtapp.features.title.story.model.RequestRegisterReadStoryModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.title.volume.model.RequestRegisterReadVolumeModel
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenDataModel
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenResultModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadingInfoModel
import com.telbevo.pubnxtapp.features.viewer.model.ViewerCloseResponseModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeReadingInfoModel
import com.telbevo.pubnxtapp.util.ApiCryptUtil

import javax.inject.Inject

/**
 * The class has no constructor arguments or fields, and every call creates fresh client and Realm
 * repository instances, so calls share no state beyond what Realm stores.
 */
class EpubViewerRepository @Inject constructor() {

    suspend fun getReadingInfoByVolume(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean,
    ): VolumeReadingInfoModel {
        // sampleFlg is passed here as a Boolean, while getLicenseToken and getEpub take the sample
        // and promo flags as Int.
        return BladeServerApiClient().getViewerReadingInfo(
            titleId, volumeNumber, sampleFlg
        )
    }

    /**
     * If callers omit volumeNumber, the empty string is forwarded to the client unchanged.
     */
    suspend fun getReadableInfoByVolume(
        titleId: String,
        volumeNumber: String = "",
        sampleFlg: Boolean,
    ): Response<ReadingCheckResultVolumeModel> {
        return BladeServerApiClient().getReadingCheckByVolume(
            titleId, volumeNumber, sampleFlg
        )
    }

    //    DRMライセンストークン取得
    suspend fun getLicenseToken(
        titleId: String, volumeNumber: String, sampleFlg: Int, promoFlg: Int
    ): DRMTokenDataModel {
//        ファイアベースログ
        FirebaseCrashlyticsManager.logFirebase()
//        ブックライブトークンを取得
        val authKey = makeAuthKey()
        // An empty key returns before any Realm or network access, with an empty first field,
        // "REQUIRED_LOGIN" as the second and a null result, which callers must check for.
        if (authKey.isEmpty()) {
//            ファイアベースログ
            FirebaseCrashlyticsManager.logFirebase()
//            未ログインの場合
            return DRMTokenDataModel("", "REQUIRED_LOGIN", null)
        }
//        コンテンツURLを取得
        val epubContentModel = RealmEpubContentsRepository().getEpubContentsUrlByContents(
            titleId + volumeNumber
        )
        // A stored token takes priority: it is returned wrapped with "1" and "already saved token"
        // and the server is not asked again, so the token is reused until the record's drmToken is
        // emptied.
        if (epubContentModel.drmToken.isNotEmpty()) {
//            ファイアベースログ
            FirebaseCrashlyticsManager.logFirebase()
//            ライセンストークンが保存されていた場合
            return DRMTokenDataModel(
                "1", "already saved token", DRMTokenResultModel(epubContentModel.drmToken)
            )
        }
        // This is reached only when a key exists and no token is stored. The server model is
        // returned as is even when its result is null, and in that case nothing is written to
        // Realm.
        val model = FunServerApiClient().getDrmLicenseToken(
            titleId, volumeNumber, sampleFlg, promoFlg, authKey
        )
        // With no saved record a new one is created; otherwise only the token of the existing
        // record is replaced.
        if (epubContentModel.contentsId.isEmpty()) {
//            コンテンツIDが空つまりEPubの情報を保存していなかった場合
//            ファイアベースログ
            FirebaseCrashlyticsManager.logFirebase()
            // The new record's file name is titleId + volumeNumber + ".epub", so titleId "T1" and
            // volume "3" give "T13.epub". sampleFlg is stored as its decimal string and the fourth
            // field is left empty.
            model.result?.let {
                FirebaseCrashlyticsManager.logFirebase()
//        DRMライセンストークンをrealmへ保存
                RealmEpubContentsRepository().createOrUpdateEpubContentsUrl(
                    RealmEpubContentsModel(
                        titleId,
                        volumeNumber,
                        sampleFlg.toString(),
                        "",
                        titleId + volumeNumber + ".epub",
                        it.token
                    )
                )
            }
        } else {
//            ファイアベースログ
            FirebaseCrashlyticsManager.logFirebase()
            // The existing record is addressed by its contentsId, not by titleId + volumeNumber.
            model.result?.let {
                FirebaseCrashlyticsManager.logFirebase()
//        DRMライセンストークンをrealmへアップデート
                RealmEpubContentsRepository().setEpubToken(
                    epubContentModel.contentsId, it.token
                )
            }
        }

        return model
    }

    //    サーバーへEPubをリクエスト。
    suspend fun getEpub(
        titleId: String, volumeNumber: String, sampleFlg: Int, promoFlg: Int,
        type: Int
    ): String? {
        // This is the same login guard as in getLicenseToken, but here the marker is the plain
        // return string, so callers must compare the result with "REQUIRED_LOGIN" before treating
        // it as content.
        val authKey = makeAuthKey()
        if (authKey.isEmpty()) {
//            未ログインの場合
            return "REQUIRED_LOGIN"
        }
        // Only the auth key is sent; no token from Realm is read on this path, and type is
        // forwarded untouched.
        val epub = FunServerBinaryResponseClient().getContent(
            titleId, volumeNumber, sampleFlg, promoFlg, type, authKey
        )
        return epub
    }

    // ストーリー系ユースケース
    // タイトルコード、巻号を指定してストーリー単位の閲覧情報モデルを取得
    suspend fun getReadingInfoByStory(
        titleId: String, volumeNumber: String = "", storyNumber: String = ""
    ): StoryReadingInfoModel {
        return BladeServerApiClient().getViewerReadingInfoByStory(
            titleId, volumeNumber, storyNumber
        )
    }

    // タイトルコード、巻号、話数を指定して閲覧可否レスポンスモデルを取得
    suspend fun getReadableInfoByStory(
        titleId: String, volumeNumber: String = "", storyNumber: String = "",
        hasLicenseFlag: Boolean = false, isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean,
    ): Response<StoryReadableModel> {
        return BladeServerApiClient().getReadingCheck(
            titleId, volumeNumber, storyNumber, false, isConfirmChargeFree,
            freePassConfirmFlg
        )
    }
    // </------ストーリー系ユースケース

    suspend fun registerReadHistoryForVolume(
        titleId: String, volumeNo: String, sampleFlag: Boolean
    ) {
        // The request model bundles the three arguments in the given order, and nothing from the
        // client call is returned to the caller.
        val res = RequestRegisterReadVolumeModel(
            titleId, volumeNo, sampleFlag
        )
        BladeServerApiClient().registerReadHistoryForVolume(res)
    }

    suspend fun registerReadHistoryForStory(
        titleId: String, volumeNo: String, fileNo: String,
    ) {
        val res = RequestRegisterReadStoryModel(
            titleId, volumeNo, fileNo
        )
        BladeServerApiClient().registerReadHistoryForStory(res)
    }

    suspend fun getVolumeAfterReading(
        titleId: String, volNo: String, sampleFlg: Boolean,
    ): Response<VolumeAfterReadingModel> =
        BladeServerApiClient().getVolumeAfterReading(titleId, volNo, sampleFlg)

    /**
     * Unlike getVolumeAfterReading, the story variant returns the model directly rather than
     * wrapped in Response.
     */
    suspend fun getStoryAfterReading(
        titleId: String, volNo: String, fileNo: String
    ): StoryAfterReadingModel =
        BladeServerApiClient().getStoryAfterReading(
            titleId, volNo, fileNo
        )

    //     保存されたブックライブの認証情報から認証キーを作成
    private fun makeAuthKey(): String {
//        認証キーを作成
        val api = ApiCryptUtil()
        // The auth data stored in Realm is turned into a token by ApiCryptUtil and then passed
        // through Const.getAuthKey. getLicenseToken and getEpub treat an empty result as not
        // logged in.
        val telbevoAuthKey = api.createAuthToken(
            RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey()
        )
        val telbevoKey = Const.getAuthKey(telbevoAuthKey)
        return telbevoKey
    }

    //    Viewerを閉じる
    suspend fun postCloseViewer(
        titleId: String, purchasedFlag: Boolean, volNo: String, fileNo: String = ""
    ): ViewerCloseResponseModel = BladeServerApiClient().postViewerClose(
        titleId, purchasedFlag, volNo, fileNo
    )
}
