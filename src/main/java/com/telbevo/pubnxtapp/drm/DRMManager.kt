/*
 * Wraps the DRM SDK runtime and license store for the app: it starts and personalizes the runtime,
 * registers service tokens, checks, re-registers and deletes licenses, and checks a user's device
 * registration in the engine. Almost every method first logs a start marker and the current stack
 * trace to Crashlytics, then makes the SDK call, then logs an end marker, so the crash log shows
 * the order of DRM calls. The class keeps no state of its own. State lives in the SDK runtime, the
 * Realm user token repository and the default shared preferences. Most failures become log
 * entries, analytics events or a reboot-message notification instead of exceptions.
 */
package com.telbevo.pubnxtapp.drm

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.listener.ShowRebootMessageDialogCallBack
import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventDRM
import com.telbevo.pubnxtapp.features.dialog.view.RebootMessageDialog
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.XmlUtil
import com.telbevo.pubnxtapp.util.getStacktrace
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.intertrust.wasabi.ErrorCodeException
import com.intertrust.wasabi.Runtime
import com.intertrust.wasabi.drm.Engine
import com.intertrust.wasabi.licensestore.LicenseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields, and each call creates the SDK objects it needs (LicenseStore, Engine), so any
 * instance behaves the same as another.
 */
class DRMManager {

    /**
     * ExpressPlaySDK 初期化処理 (非同期)
     */
    suspend fun initExpressPlaySdkAsync(context: Context) {
        // The markers are logged on the caller's dispatcher and only the SDK work moves to the IO
        // dispatcher, so the function suspends until initialization and any personalization
        // finish.
        FirebaseCrashlyticsManager.logFirebase("DRM: 初期化処理：開始")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        // IOスレッドで初期化とパーソナライズを行う
        withContext(Dispatchers.IO) {
            runCatching {
                // The runtime storage is the app-private file path named drm from
                // getFileStreamPath. If initialize throws, only the onFailure branch below runs
                // and personalization is never attempted.
                Runtime.initialize(context.getFileStreamPath("drm").absolutePath)
            }.onSuccess {
                // Personalization is skipped when the runtime already reports it done. In that
                // case neither success marker below is logged, only the end marker.
                if (!Runtime.isPersonalized()) {
                    FirebaseCrashlyticsManager.logFirebase("DRM: パーソナライズ：開始")

                    runCatching {
                        Runtime.personalize()
                    }.onSuccess {
                        FirebaseCrashlyticsManager.logFirebase("DRM: パーソナライズ：成功")
                        // Overall initialization is reported as successful only on this path,
                        // after a fresh personalization.
                        FirebaseCrashlyticsManager.logFirebase("DRM: 初期化処理：成功")

                    }.onFailure {
                        FirebaseCrashlyticsManager.logFirebase("DRM: パーソナライズ：失敗")
                        FirebaseCrashlyticsManager.drmLogThrowable(
                            it,
                            null,
                            "Runtime.personalize()"
                        )
                        // 再起動を促すダイアログを表示(画面)
                        try {
                            // If opening the dialog throws any Exception, the catch below stores a
                            // flag instead, so the reboot request is kept in preferences.
                            val rebootDialog = RebootMessageDialog()
                            rebootDialog.openDialog(context)
                        } catch (e: Exception) {
                            // 再起動フラグを保存
                            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                            sharedPreferences.edit {
                                // Key show_reboot_flag in the default shared preferences, set to
                                // true and applied through the edit extension.
                                putBoolean("show_reboot_flag", true)
                            }
                        }
                    }
                }
            }.onFailure {
                FirebaseCrashlyticsManager.logFirebase("DRM: 初期化処理：失敗")
                // An initialization failure is only logged, and the function still returns
                // normally, so callers cannot tell from the result that the runtime failed.
                FirebaseCrashlyticsManager.drmLogThrowable(
                    it,
                    null,
                    "Runtime.initialize(String var0)"
                )
            }
        }

        FirebaseCrashlyticsManager.logFirebase("DRM: 初期化処理：終了")
    }

    /**
     * サービストークン登録(非同期)
     * 成功時はユーザートークンを保存する
     *
     * @param xml String 改行を含むレスポンスのXML文字列を渡す
     * @param type ProcessTokenType 登録種別
     */
    suspend fun personalizeAsync(xml: String, type: ProcessTokenType) {
        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録(Async)：開始")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        // IOスレッドでサービストークンを登録
        withContext(Dispatchers.IO) {
            runCatching {
                // The whole response XML, line breaks included, goes to the runtime. Only after
                // the runtime accepts it is the same string parsed for the ids to store.
                Runtime.processServiceToken(xml)
            }.onSuccess {
                // パース
                val map = XmlUtil.parseUserToken(xml)
                // The value under broadbandServiceId is kept as uid and the value under Uid as id,
                // and they are passed in that order to the set calls below.
                val uid = map["broadbandServiceId"]
                val id = map["Uid"]

                // uid や id が null の場合は保存しない
                if (uid != null && id != null) {
                    // Only STORY and VOLUME save a token and send an event. Other types, such as
                    // DE_REGISTRATION, pass the runtime call but record nothing in Realm or
                    // analytics.
                    when (type) {

                        // ユーザートークンを REALM に保存

                        // 連載用ユーザートークンセット
                        ProcessTokenType.STORY -> {
                            RealmUserTokenRepository().setStoryUserToken(uid, id)
                            // GoogleAnalytics ユーザートークン登録
                            FirebaseEventDRM.userTokenRegistration(FirebaseEventDRM.Result.SUCCESS, FirebaseEventDRM.MangaFormat.WA)
                        }

                        // 書籍用ユーザートークンセット
                        ProcessTokenType.VOLUME -> {
                            RealmUserTokenRepository().setVolumeUserToken(uid, id)
                            // GoogleAnalytics ユーザートークン登録
                            FirebaseEventDRM.userTokenRegistration(FirebaseEventDRM.Result.SUCCESS, FirebaseEventDRM.MangaFormat.KAN)
                        }

                        else -> {
                            // 処理なし
                        }
                    }
                }

                // Only fixed masked text is logged here, never the XML content.
                Firebase.crashlytics.log("トークン： (masked)")
                FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録(Async)：成功（${type}）")
            }.onFailure {
                // On failure, STORY and VOLUME ask listeners through
                // ShowRebootMessageDialogCallBack to show the retry message and send a FAILURE
                // event for their format. Other types only log. In every case the throwable is
                // logged and then swallowed.
                when (type) {
                    ProcessTokenType.STORY -> {
                        // 再度、登録処理を行うように促すダイアログを表示
                        ShowRebootMessageDialogCallBack.notifyShowRebootMessageDialog()
                        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録(Async)：失敗（話）")
                        // GoogleAnalytics ユーザートークン登録
                        FirebaseEventDRM.userTokenRegistration(FirebaseEventDRM.Result.FAILURE, FirebaseEventDRM.MangaFormat.WA)
                    }

                    ProcessTokenType.VOLUME -> {
                        // 再度、登録処理を行うように促すダイアログを表示
                        ShowRebootMessageDialogCallBack.notifyShowRebootMessageDialog()
                        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録(Async)：失敗（巻）")
                        // GoogleAnalytics ユーザートークン登録
                        FirebaseEventDRM.userTokenRegistration(FirebaseEventDRM.Result.FAILURE, FirebaseEventDRM.MangaFormat.KAN)
                    }

                    else -> {
                        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録(Async)：失敗（その他）")
                    }
                }

                FirebaseCrashlyticsManager.drmLogThrowable(
                    it,
                    null,
                    "Runtime.processServiceToken(String var0) (Async)"
                )
            }
        }

        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録（Async）：終了")
    }

    /**
     * パーソナライズ確認
     *
     * @return Boolean ExpressPlaySDKのパーソナライズチェック結果返却
     */
    fun isPersonalized(): Boolean {
        FirebaseCrashlyticsManager.logFirebase("DRM: パーソナライズ確認：開始")
        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        // Called on the caller's thread with no exception handling, so a runtime error propagates
        // to the caller.
        val isPersonalized = Runtime.isPersonalized()
        FirebaseCrashlyticsManager.logFirebase("DRM: パーソナライズ確認：終了 isPersonalized:$isPersonalized")

        return isPersonalized
    }

    /**
     * ExpressPlaySDK トークン登録処理
     *
     * @param xml String 改行を含むXML文字列を渡す
     * @param type ProcessTokenType 登録種別
     * @param titleId GoogleAnalytics 送信用 titleId
     * @param storyNo GoogleAnalytics 送信用 storyNo
     * @param volumeNo GoogleAnalytics 送信用 volumeNo
     */
    fun processToken(
        xml: String,
        type: ProcessTokenType,
        titleId: String,
        storyNo: String,
        volumeNo: String) {

        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録：開始")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        // Only ErrorCodeException is caught. Any other exception skips the end marker and
        // propagates, and the suspend overload below catches it with runCatching.
        try {
            Runtime.processServiceToken(xml)
            Firebase.crashlytics.log("トークン： (masked)")
            FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録：成功（${type}）")

            // Events are sent only after processServiceToken returns. VOLUME and STORY share one
            // license-token event carrying the title, story and volume numbers. DE_REGISTRATION
            // reports a user-token cancel tagged with the WA format.
            when (type) {
                ProcessTokenType.VOLUME,
                ProcessTokenType.STORY -> {
                    // GoogleAnalytics ライセンストークン登録（成功）
                    FirebaseEventDRM.licenseTokenRegistration(FirebaseEventDRM.Result.SUCCESS, titleId, storyNo, volumeNo)
                }

                ProcessTokenType.DE_REGISTRATION -> {
                    // GoogleAnalytics ユーザートークン登録解除
                    FirebaseEventDRM.userTokenRegistrationCancel(FirebaseEventDRM.Result.SUCCESS, FirebaseEventDRM.MangaFormat.WA)
                }

                else -> {
                    // 処理なし
                }
            }
        } catch (e: ErrorCodeException) {
            // On failure, VOLUME and STORY also trigger the reboot message. DE_REGISTRATION only
            // logs and reports the cancel failure. Any other type records nothing beyond the logs
            // below.
            when (type) {
                ProcessTokenType.VOLUME -> {
                    // 再度、登録処理を行うように促すダイアログを表示
                    ShowRebootMessageDialogCallBack.notifyShowRebootMessageDialog()
                    FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録：失敗（巻）")
                    FirebaseEventDRM.licenseTokenRegistration(FirebaseEventDRM.Result.FAILURE, titleId, storyNo, volumeNo)
                }

                ProcessTokenType.STORY -> {
                    // 再度、登録処理を行うように促すダイアログを表示
                    ShowRebootMessageDialogCallBack.notifyShowRebootMessageDialog()
                    FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録：失敗（話）")
                    FirebaseEventDRM.licenseTokenRegistration(FirebaseEventDRM.Result.FAILURE, titleId, storyNo, volumeNo)
                }

                ProcessTokenType.DE_REGISTRATION -> {
                    FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録：失敗（その他）")
                    FirebaseEventDRM.userTokenRegistrationCancel(FirebaseEventDRM.Result.FAILURE, FirebaseEventDRM.MangaFormat.WA)
                }

                else -> {
                    // 処理なし
                }
            }

            // The exception goes to both the local log and Crashlytics and is then swallowed, so
            // callers see a normal return.
            LogUtil.e(e.stackTraceToString())
            FirebaseCrashlyticsManager.drmLogException(e, null, "Runtime.processServiceToken(String var0)")
        }

        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録：終了")
    }

    /**
     * ExpressPlaySDK ライセンストークン登録処理(コンテンツIDを指定)
     *
     * @param cid String コンテンツID
     * @param xml String 改行を含むXML文字列を渡す
     * @param type ProcessTokenType 登録種別
     * @param titleId GoogleAnalytics 送信用 titleId
     * @param storyNo GoogleAnalytics 送信用 storyNo
     * @param volumeNo GoogleAnalytics 送信用 volumeNo
     * @return Boolean 常に true
     */
    suspend fun processToken(cid: String,
                             xml: String,
                             type: ProcessTokenType,
                             titleId: String,
                             storyNo: String,
                             volumeNo: String): Boolean {

        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録（コンテンツID指定）：開始 cid：$cid,type：$type")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        // ライセンスが存在しない場合、または期限確認の結果が true の場合に登録する
        if (!isExistsLicense(cid) || isExpiredLicense(cid)) {
            // IOスレッドで登録
            withContext(Dispatchers.IO) {
                // Both license checks run on the caller's thread before the switch to IO.
                // Registration happens when no license exists, or when isExpiredLicense returns
                // true, which means the first license's expiration is later than now. For example,
                // an expiration of 2000 against a current time of 1000 gives true, so the token is
                // registered again. An expiration of 500 gives false, so an existing license is
                // left as is.
                runCatching {
                    processToken(xml, type, titleId, storyNo, volumeNo)
                }.onSuccess {
                    // This branch only means processToken returned. That method handles
                    // ErrorCodeException itself, so a rejected token also ends here. onFailure
                    // sees only the other exceptions it lets through.
                    FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録（コンテンツID指定）：成功")
                }.onFailure {
                    FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録（コンテンツID指定）：失敗")
                }
            }
        }

        FirebaseCrashlyticsManager.logFirebase("DRM: サービストークン登録（コンテンツID指定）：完了")

        // Always true, whether registration was skipped, succeeded or failed.
        return true
    }

    /**
     * 指定したコンテンツIDのライセンスが存在するかの確認
     *
     * @param cid String コンテンツID
     * @return Boolean true:存在する場合、false:存在しない場合
     */
    fun isExistsLicense(cid: String): Boolean {
        FirebaseCrashlyticsManager.logFirebase("DRM: ライセンスチェック：開始 cid：$cid")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        try {
            // Existence is judged only by whether checkLicense throws ErrorCodeException. Its
            // return value is ignored, and other exception types propagate to the caller.
            Runtime.checkLicense(cid)
        } catch (e: ErrorCodeException) {
            FirebaseCrashlyticsManager.logFirebase("DRM: ライセンスチェック：存在しない")
            FirebaseCrashlyticsManager.drmLogException(e, cid, "Runtime.checkLicense(String var0)")
            return false
        }

        FirebaseCrashlyticsManager.logFirebase("DRM: ライセンスチェック：存在する")
        return true
    }

    /**
     * 指定したコンテンツIDのライセンスの期限を確認
     *
     * @param cid String コンテンツID
     * @return Boolean true:期限が現在時刻より後の場合、false:それ以外・取得失敗の場合
     */
    private fun isExpiredLicense(cid: String): Boolean {
        FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス期限確認：開始 cid：$cid")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        val lis = try {
            // A new LicenseStore is created per lookup. A lookup error gives false, so in
            // processToken an existing license is then not registered again.
            LicenseStore().findLicensesByContentIds(arrayOf(cid))
        } catch (e: ErrorCodeException) {
            FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス期限確認：失敗")
            FirebaseCrashlyticsManager.drmLogException(e, cid, "LicenseStore().findLicensesByContentIds(String[] var1)")
            return false
        }

        if (lis.isEmpty()) {
            FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス期限確認：なし")
        } else {
            FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス期限確認：成功（期限： ${lis[0].expirationData}）")
            // Only the first license returned for the id is considered. expirationData is compared
            // directly with System.currentTimeMillis(), that is, as epoch milliseconds. An equal
            // value gives false, as does an empty result.
            if (lis[0].expirationData > System.currentTimeMillis()) return true
        }

        return false
    }

    /**
     * 登録されているライセンスを削除(非同期)
     *
     * @return Boolean 常に true
     */
    @Throws(ErrorCodeException::class)
    suspend fun removeAllLicenses(): Boolean {
        FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス削除：開始")

        // スタックトレースを出力
        Firebase.crashlytics.log(getStacktrace())

        // Enumeration and lookup run on the caller's dispatcher and are not caught, so their
        // ErrorCodeException reaches the caller as @Throws declares. Only the removals move to the
        // IO dispatcher.
        val ids = LicenseStore().enumerateContentIds()
        FirebaseCrashlyticsManager.logFirebase()
        val liss = LicenseStore().findLicensesByContentIds(ids)

        // IOスレッドで削除
        withContext(Dispatchers.IO) {
            runCatching {
                // Each removal uses a new LicenseStore. The first failing removal ends the loop,
                // so the remaining licenses stay stored, and the error is only logged.
                liss.forEach { LicenseStore().removeLicense(it.id) }
            }.onSuccess {
                FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス削除：成功")
            }.onFailure {
                FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス削除：失敗")
                FirebaseCrashlyticsManager.drmLogThrowable(it, null, "LicenseStore().removeLicense(int var1)")
            }
        }

        FirebaseCrashlyticsManager.logFirebase("DRM: ライセンス削除：終了")

        // Always true once enumeration and lookup succeed, even when some removals failed.
        return true
    }

    /**
     * ユーザートークンが存在するか確認
     *
     * @param serviceId String サービス識別子
     * @param uid String ユーザー識別子
     * @return Boolean true:登録済みの場合、false:登録外の場合
     */
    fun isExistUserToken(serviceId:String, uid:String) : Boolean {
        // A new Engine is created per call and destroyed in the finally block. That block also
        // runs for the non-local returns inside the inline forEach lambdas.
        val engine = Engine()
        try {
            engine.services.forEach { service ->

                // サービス識別子が一致するものを取得
                if (serviceId == service.uid) {
                    // Only the first service with a matching uid is examined. If none of its users
                    // match, the method returns false without checking any later service with the
                    // same uid.
                    service.users.forEach { user ->

                        // ユーザー識別子が一致するものを取得
                        if (uid == user.uid) {
                            // A matching user yields its device-registration state, so a known but
                            // unregistered user gives false, just like an unknown one.
                            return user.isDeviceRegistered
                        }
                    }

                    // ユーザー識別子が一致するものがない
                    return false
                }
            }

            // サービス識別子が一致するものがない
            return false
        } catch (e: ErrorCodeException) {
            // An ErrorCodeException thrown while reading services or users is logged, and the
            // method falls through to return false.
            FirebaseCrashlyticsManager.logException(e)
        } finally {
            engine.destroy()
        }

        return false
    }
}
