/*
 * Handles a rewarded-ad completion response: closes the dialog, ends loading, then passes the
 * response on to the dialog's onRewardedCallback.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel

class RewardedCompleteHandler(
    private val dialog: DuringChargeDialog
) : (MovieCmCompleteModel) -> Unit {

    override fun invoke(response: MovieCmCompleteModel) {
        // ダイアログを閉じる
        dialog.closeDialog()
        dialog.setLoadingDialog(false)

        // 特別無料による読み込み実行を通知
        dialog.onRewardedCallback.invoke(response)
    }
}
