/*
 * Builds the dialog text for a viewer error, optionally adding a re-download message. JvmName
 * keeps the Java facade class named ViewerErrorTypeKt.
 */
@file:JvmName("ViewerErrorTypeKt")

package com.telbevo.pubnxtapp.common.enums

import android.content.Context
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R

/**
 * ビューワーエラータイプメッセージの取得
 * @param viewerErrorType ビューワーエラータイプ
 * @param needAdditionalMessage メッセージに追加する文分が必要な場合 true
 */
fun getViewerErrorTypeMessage(viewerErrorType: ViewerErrorType, needAdditionalMessage: Boolean): String {
    // Uses the application-wide context instead of a Context argument.
    val appContext: Context = PubnxtApplication.appContext
    val string = appContext.getString(viewerErrorType.errorMessageResId)
    return if (needAdditionalMessage) {
        // The two strings are joined directly, with no separator.
        string + appContext.getString(R.string.dialog_error_message_viewer_content_re_download_failed)
    } else {
        string
    }
}
