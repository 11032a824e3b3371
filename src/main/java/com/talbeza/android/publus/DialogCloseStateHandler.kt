/*
 * Reacts to the way the purchase dialog was closed. On PURCHASE it re-fetches readable story info
 * for the story already cached in storyReadingInfoData. On PURCHASE_AND_READ_LATER it moves to the
 * title info screen. Every other close state is ignored.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

internal class DialogCloseStateHandler(
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment
) : (DialogCloseState) -> Unit {
    override fun invoke(dialogCloseState: DialogCloseState) {
        when (dialogCloseState) {
            DialogCloseState.PURCHASE -> {
                // If no story info is cached, or it is not a Response with data, no refetch
                // happens.
                val response =
                    viewModel.storyReadingInfoData.value as? Response<StoryReadableModel>
                response?.data?.let {
                    viewModel.fetchReadableStoryInfoData(
                        it.titleId,
                        it.volumeNo,
                        it.fileNo,
                        false,
                        false
                    )
                }
            }
            DialogCloseState.PURCHASE_AND_READ_LATER -> {
                // The title ID comes from the fragment's own view model, not from the cached story
                // response.
                fragment.transitionTitleInfo(fragment.viewModel.getTitleId(), true)
            }
            else -> {

            }
        }
    }
}
