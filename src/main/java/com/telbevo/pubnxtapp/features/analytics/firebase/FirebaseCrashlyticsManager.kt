/*
 * Sends crash diagnostics to Firebase Crashlytics: breadcrumb logs, the user ID, custom keys and
 * recorded exceptions. DRM failures collect user, terminal, network and DRM state into custom keys
 * before recording. Other exceptions can bring an optional key map, applied through the private
 * setCustomKey. Custom keys are process-wide Crashlytics state, so each call overwrites keys of
 * the same name and they stay on later reports until set again.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.getCallerMethodNameFromStacktrace
import com.telbevo.pubnxtapp.util.PREVIOUS_STACKTRACE_LEVEL_DEFAULT
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.intertrust.wasabi.ErrorCodeException

object FirebaseCrashlyticsManager {

    /**
     * Reports show the string here, not the constant, so changing a string starts a separate key
     * apart from data already recorded under the old one.
     */
    enum class CustomKey(val key: String) {
        TELBEVO_USER_ID("telbevo_user_id"),    //telbevo user id
        API_CODE("api_code"),                    //API コード
        API_RESULT("api_result"),                //API 結果
        API_MESSAGE("api_message"),              //API メッセージ
        TERMINAL_ID("terminal_id"),              //端末ID
        CID("cid"),
        IS_ONLINE("is_online"),                  //ネットワーク状態
        DRM_ERROR_CODE("drm_error_code"),        //DRM エラーコード
        DRM_ERROR_MSG("drm_error_msg"),          //DRM エラーメッセージ
        DRM_IS_PERSONALIZED("drm_isPersonalized"),//DRM パーソナライズ
        DRM_EXPLANATION_TEXT("drm_explanation_text"),//DRM 説明
        DRM_EXPLANATION_RECOMMENDATION_TEXT("drm_explanation_recommendation_text"),//DRM 推奨
        DRM_SDK_FUNCTION_NAME("drm_sdk_function_name"),//DRM SDK Function Name
        FILE_PATH("file_path")                  //ファイルパス
    }

    fun setUserID(userId: String) {
        Firebase.crashlytics.setUserId(userId)
    }


    fun logFirebase(addMessage: String = "", showFunctionName: Boolean = true) {
        var addMessage = addMessage

        // With showFunctionName true, the caller name from the stack-trace helper is prefixed as
        // "name : message", or used alone when addMessage is empty; with it false the text passes
        // through unchanged.
        if (showFunctionName) {
            if (addMessage.isEmpty()) {
                addMessage = getCallerMethodNameFromStacktrace(lineNumber = true, level = PREVIOUS_STACKTRACE_LEVEL_DEFAULT)
            } else {
                addMessage = "${
                    getCallerMethodNameFromStacktrace(
                        lineNumber = true,
                        level = PREVIOUS_STACKTRACE_LEVEL_DEFAULT
                    )
                } : " + addMessage
            }
        }
        LogUtil.d("debug log $addMessage", showTag = false)

        Firebase.crashlytics.apply {
            log(addMessage)
        }
    }


    /**
     * DRM Log Function (throwable)
     * @param throwable Throwable
     * @param cid String
     * @param sdkFunction String
     */
    fun drmLogThrowable(throwable: Throwable, cid: String? = "", sdkFunction: String = "") {
        // Only ErrorCodeException carries the error code and explanation read below, so any other
        // Throwable is dropped without being recorded.
        if (throwable is ErrorCodeException) {
            drmLogException(throwable, cid, sdkFunction)
        }
    }

    /**
     * DRM Log Function
     * @param e ErrorCodeException
     * @param cid String
     * @param sdkFunction String
     */
    fun drmLogException(e: ErrorCodeException, cid: String? = "", sdkFunction: String = "") {
        // A failure while reading the repository, DRM state or network state only leaves a
        // breadcrumb; the exception is still recorded after the catch.
        try {
            //telbevo_user_id
            val userId = RealmTelbeVoUserInfoRepository().getTelbeVoUserId()
            //端末ID
            val terminalId = RealmTelbeVoUserInfoRepository().getTerminalId()
            val drmManager = DRMManager()

            //カスタムキーセット
            Firebase.crashlytics.setCustomKeys {
                key(CustomKey.TELBEVO_USER_ID.key, userId)
                key(CustomKey.TERMINAL_ID.key, terminalId)
                key(CustomKey.CID.key, cid.orEmpty())
                //ネットワーク状態
                key(CustomKey.IS_ONLINE.key, NetworkStatusManager().isOnline())
                //DRMエラー
                key(CustomKey.DRM_ERROR_CODE.key, e.errorCode)
                //パーソナライズ
                key(CustomKey.DRM_IS_PERSONALIZED.key, drmManager.isPersonalized().toString())
                key(CustomKey.DRM_EXPLANATION_TEXT.key, e.explanation.text)
                key(
                    CustomKey.DRM_EXPLANATION_RECOMMENDATION_TEXT.key,
                    e.explanation.recommendationText
                )
                key(CustomKey.DRM_SDK_FUNCTION_NAME.key, sdkFunction)
                // This key is set only when message is non-null; otherwise it keeps whatever value
                // it already held.
                e.message?.let {
                    key(CustomKey.DRM_ERROR_MSG.key, it)
                }
            }
        } catch (re: Exception) {
            //カスタムキーセット：失敗
            logFirebase("drmLogException：カスタムキーセット：失敗")
        }

        // Recording comes after the keys are set because Crashlytics attaches the keys current at
        // record time to the report.
        Firebase.crashlytics?.apply {
            recordException(e)
        }
    }

    /**
     * logException
     * @param e Exception
     * @param map Map<String, Any>?
     */
    fun logException(e: Exception, map: Map<String, Any>? = null) {
        Firebase.crashlytics?.apply {

            // Keys are applied before recording so they reach this report; a null map leaves
            // existing keys as they were.
            map?.let {
                //カスタムキーセット
                setCustomKey(this, it)
            }

            // The recorded throwable is a new Throwable with e as its cause, not e itself.
            recordException(Throwable(e))
        }
    }


    /**
     * カスタムキーセット
     * @param map Map<String, Any>
     */
    fun setCustomKey(map: Map<String, Any>) {
        setCustomKey(Firebase.crashlytics, map)
    }

    /**
     * カスタムキーセット
     * @param crashlytics FirebaseCrashlytics
     * @param map Map<String, Any>
     */
    private fun setCustomKey(crashlytics: FirebaseCrashlytics, map: Map<String, Any>) {
        try {
            crashlytics?.apply {
                setCustomKeys {
                    for ((k, v) in map) {
                        // Only these six types have typed key overloads; mapOf("count" to 3, "ids"
                        // to listOf(1)) sets count and skips ids with a breadcrumb.
                        when (v) {
                            is Int -> key(k, v)
                            is Long -> key(k, v)
                            is String -> key(k, v)
                            is Boolean -> key(k, v)
                            is Double -> key(k, v)
                            is Float -> key(k, v)
                            else -> logFirebase("logException：カスタムキーセット：失敗")
                        }
                    }
                }
            }

        } catch (re: Exception) {
            //カスタムキーセット：失敗
            logFirebase("drmLogException：カスタムキーセット：失敗")
        }
    }
}
