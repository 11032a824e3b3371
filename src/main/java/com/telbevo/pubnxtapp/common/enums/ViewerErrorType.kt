/*
 * Viewer failure kinds. Each pairs a string resource for the dialog message with a fixed label
 * sent as a Firebase Analytics event parameter.
 */
package com.telbevo.pubnxtapp.common.enums

import androidx.annotation.StringRes
import com.telbevo.pubnxtapp.R

/**
 * ビューワーエラー種別
 * @param errorMessageResId エラーメッセージ文字列リソースID
 * @param firebaseEventParam FirebaseAnalyticsイベントパラメータ
 */
enum class ViewerErrorType(@StringRes val errorMessageResId: Int, val firebaseEventParam: String) {
    /**
     * The labels are sent as they are, so changing one changes the reported event values.
     */
    DCF_DOES_NOT_EXISTS(
        R.string.dialog_error_message_viewer_dcf_not_exists,
        "コンテンツファイルなし"
    ),
    FAILURE_TO_DECRYPT_DCF(
        R.string.dialog_error_message_viewer_content_decrypt_failed,
        "復号失敗",
    ),
    FAILURE_TO_ANALYZE_EPUB(
        R.string.dialog_error_message_viewer_content_analyze_failed,
        "解析失敗"
    ),
    FAILURE_TO_OPEN_VIEWER(
        R.string.dialog_error_message_viewer_content_open_failed,
        "ビューアエラー"
    )
}
