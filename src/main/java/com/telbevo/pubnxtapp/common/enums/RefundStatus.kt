/*
 * Refund statuses, each stored as an integer. The companion converts a raw integer status straight
 * into display text taken from string resources, so callers never need to build the enum first.
 */
package com.telbevo.pubnxtapp.common.enums

import android.content.Context
import com.telbevo.pubnxtapp.R

/**
 * 返金ステータス
 */
enum class RefundStatus(val value: Int) {
    NOT_REQUEST(0), // 返金申請未記録
    REQUESTED(1), // 返金申請済み
    APPLIED(2);   // 返金受付済み

    companion object {

        /**
         * 返金状態を表す文字列を取得、何もなければ文字列なし
         * @param context コンテキスト
         * @param refundApplyStatus 返金状態の整数値
         * @return 返金状態を表す文字列
         */
        fun getRefundStatus(context: Context, refundApplyStatus: Int): String {
            // Compares against each entry's value. For example, 2 gives the refund_applied string.
            // NOT_REQUEST and any unknown integer both give an empty string, so the two cannot be
            // told apart by the result.
            return when (refundApplyStatus) {
                NOT_REQUEST.value -> ""
                REQUESTED.value -> context.getString(R.string.refund_requested)
                APPLIED.value -> context.getString(R.string.refund_applied)
                else -> ""
            }
        }
    }
}
