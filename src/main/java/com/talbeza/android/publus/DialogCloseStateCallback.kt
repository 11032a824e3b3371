/*
 * Maps how the purchase dialog closed to the next step: a purchase or a required data update
 * refetches readable info for the given volume, buying to read later opens title info, and every
 * other state is ignored.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeNumberListModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

class DialogCloseStateCallback(
        private val readerViewModel: EpubReaderViewModel,
        private val volume: VolumeNumberListModel,
        private val epubCheckFragment: EpubCheckFragment
) : (DialogCloseState) -> Unit {
    override fun invoke(it: DialogCloseState) {
        when (it) {
            // Both states trigger the same refetch, keyed by the constructor's volume rather than
            // by the fragment's view model.
            DialogCloseState.PURCHASE, DialogCloseState.REQUIRE_DATA_UPDATE -> {
                readerViewModel.fetchReadableVolumeInfoData(volume.titleId, volume.volumeNo, false)
            }
            DialogCloseState.PURCHASE_AND_READ_LATER -> {
                // Uses the titleId held by the fragment's view model, not the one on volume.
                epubCheckFragment.transitionTitleInfo(
                        epubCheckFragment.viewModel.getTitleId(), true
                )
            }
            else -> {
            }
        }
    }
}
