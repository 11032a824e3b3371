/*
 * Shows the rewarded ad for a reservation response and registers one-shot listeners on the
 * dialog's rewarded video manager. If the ad fails to play, it reloads the ad, and if that reload
 * fails it shows an error dialog with a retry action. A reward result is reported to the view
 * model as either completion or progress. Closing the ad reloads it when canAdLoad allows. If the
 * dialog has no manager, nothing runs at all.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveModel

class ShowRewardedAdAction(
    private val dialog: DuringChargeDialog,
    private val purchasable: PurchasableStoryModel,
    private val viewModel: DuringChargeViewModel
) : (MovieCmReserveModel) -> Unit {

    override fun invoke(response: MovieCmReserveModel) {
        dialog.rewardedVideoManager?.run {
            // ----------------------------------------
            // 特別無料の場合の処理（広告を表示する）
            // ----------------------------------------
            showAd(
                movieCmLogId = response.movieCmLogId,
                titleId = purchasable.titleId
            )

            // Each listener clears itself first, so it runs at most once per registration. The
            // retry action keeps the movieCmLogId given to this failure callback, not the one from
            // the response.
            setOnFailedToPlayListener { _, movieCmLogId ->
                clearOnFailedToPlayListener()
                // 一旦、広告読み込み
                loadAd(0)
                setOnFailedRetryToLoadListener { errCode ->
                    clearOnFailedRetryToLoadListener()
                    // ローディング終了
                    dialog.setLoadingDialog(false)
                    // 広告の読み込みがエラーなら広告表示失敗エラーダイアログ表示
                    val msg = dialog.context.getString(R.string.during_charge_rewarded_video_load_failed_text)
                    ErrorMessageDialog.show(
                        context = dialog.context,
                        message = msg,
                        onDismiss = MovieCmUpdateAction(viewModel, movieCmLogId, errCode, dialog)
                    )
                }
            }

            setOnRewardedResultListener { callback ->
                clearOnRewardedResultListener()
                // A null callback also takes the else branch, so postMovieCmUpdate can get a null
                // log id. Here the dialog is closed and loading ended only when that update
                // succeeds.
                when {
                    // 報酬を獲得できた場合
                    callback != null && callback.rewardedFlag -> {
                        // 報酬付与の完了状態を通知
                        viewModel.postMovieCmComplete(
                            context = dialog.context,
                            movieCmLogId = callback.movieCmLogId
                        )
                    }

                    // 報酬を獲得できなかった場合
                    else -> {
                        // 特別無料実行経過状態を通知
                        viewModel.postMovieCmUpdate(
                            movieCmLogId = callback?.movieCmLogId,
                            errorCode = null,
                            onSuccess = {
                                // 処理完了
                                dialog.closeDialog()
                                dialog.setLoadingDialog(false)
                            }
                        )
                    }
                }
            }

            // リスナーのクリア
            setOnClosedListener {
                clearOnClosedListener()
                // Dropping the retry-to-load listener on close stops a later reload failure from
                // raising the error dialog after the ad is gone.
                clearOnFailedRetryToLoadListener()
                // 再度広告の読み込み開始
                if (canAdLoad) {
                    loadAd(retryCount = 3)
                }
            }
        }
    }
}
