/*
 * Starts reading through a free pass: it opens and shows the given loading dialog, records
 * free-pass use for analytics, then requests readable story info for the title, volume and story
 * held by the fragment's view model.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog

class OpenFreePassContentAction(
        private val loadingDialog: LoadingProgressBarDialog,
        private val epubCheckFragment: EpubCheckFragment
) : () -> Unit {
    override fun invoke() {
        loadingDialog.openDialog(epubCheckFragment.requireContext())
        loadingDialog.show()
        AnalyticsManager.useFreePass(
                epubCheckFragment.viewModel.getTitleId(), epubCheckFragment.viewModel.getStoryNo()
        )
        epubCheckFragment.viewModel.fetchReadableStoryInfoData(
                epubCheckFragment.viewModel.getTitleId(), epubCheckFragment.viewModel.getVolumeNo(),
                epubCheckFragment.viewModel.getStoryNo(), false, true
        )
    }
}
