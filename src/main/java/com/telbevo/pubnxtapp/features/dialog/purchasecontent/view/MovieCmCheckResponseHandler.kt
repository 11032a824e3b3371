/*
 * Shows the rewarded-video button for a qualifying check result and sets up its click handling. A
 * tap marks the dialog as loading, logs the tap, then starts an ad load or, if an ad is already
 * loaded, reserves the video at once. The listeners registered on the manager either reserve the
 * video once loading succeeds or show an error dialog that closes this dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import android.view.View
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventPurchaseDialog
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel

class MovieCmCheckResponseHandler(
    private val binding: DialogPurchaseContentsBinding,
    private val dialog: DuringChargeDialog,
    private val model: DuringChargeViewModel
) : (MovieCmCheckTitleResponseModel) -> Unit {
    override fun invoke(
        responseModel: MovieCmCheckTitleResponseModel
    ) {
        // The button is shown only if the flag is set and both titleId and fileNo are non-null.
        // Otherwise its visibility is left as it was.
        if (!responseModel.movieCmFlg) {
            return
        }
        val titleId = responseModel.titleId ?: return
        val fileNo = responseModel.fileNo ?: return
        binding.rewardedVideoButton.visibility = View.VISIBLE
        binding.rewardedVideoButtonBackground.setOnClickListener {
            // If the dialog has no manager, the tap does nothing and the loading flag is not set.
            dialog.rewardedVideoManager?.let { manager ->
                dialog.setLoadingDialog(true)
                FirebaseEventPurchaseDialog.tapMovieCmButton(titleId, fileNo)
                // canAdLoad is checked before isAdLoaded. When neither holds, no load starts, but
                // the listeners below are still registered.
                if (manager.canAdLoad) {
                    manager.loadAd(3)
                } else if (manager.isAdLoaded()) {
                    model.postMovieCmReserve(
                        titleId,
                        fileNo,
                        dialog.adType.getGroupId(),
                        dialog.adType.getUnitId()
                    )
                    // Returning here skips the listener setup, so an ad that is already loaded
                    // posts exactly one reservation.
                    return@setOnClickListener
                }
                manager.setOnLoadedListener {
                    // The listener clears itself before reserving, so a later load through the
                    // same manager does not post a second reservation.
                    manager.clearOnLoadedListener()
                    model.postMovieCmReserve(
                        titleId,
                        fileNo,
                        dialog.adType.getGroupId(),
                        dialog.adType.getUnitId()
                    )
                }
                manager.setOnFailedRetryToLoadListener { errorCode ->
                    manager.clearOnFailedRetryToLoadListener()
                    // The loading flag is reset before the error dialog appears. Dismissing that
                    // error dialog runs CloseDialogAction and closes the purchase dialog.
                    dialog.setLoadingDialog(false)
                    val message = dialog.context.getString(R.string.during_charge_rewarded_video_download_failed_text)
                    ErrorMessageDialog.show(
                        dialog.context,
                        message,
                        CloseDialogAction(dialog)
                    )
                }
            }
        }
    }
}
