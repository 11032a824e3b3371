/*
 * Runs after a rewarded video finishes. It shows the loading dialog, then asks the fragment's view
 * model to fetch readable story info for the title, volume and file named in the completion model.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel

internal class RewardedCallback(
    private val fragment: EpubCheckFragment
) : (MovieCmCompleteModel) -> Unit {
    override fun invoke(movieCmCompleteModel: MovieCmCompleteModel) {
        // The dialog is opened on the fragment's context before show() is called.
        LoadingProgressBarDialog.getInstance()
            .openDialog(fragment.requireContext())
        LoadingProgressBarDialog.getInstance().show()
        fragment.viewModel.fetchReadableStoryInfoData(
            movieCmCompleteModel.titleId,
            movieCmCompleteModel.volNo,
            movieCmCompleteModel.fileNo,
            false,
            false
        )
    }
}
