/*
 * Handles free pass total updates. When the view model's pending update type is OPEN_CONTENT, it
 * opens the free-pass content in the fragment. In every case it clears the update type afterwards.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

internal class FreePassUpdateHandler(
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment
) : (FreePassTotalModel?) -> Unit {
    override fun invoke(freePassModel: FreePassTotalModel?) {
        when (viewModel.getFreePassUpdateType()) {
            FreePassUpdateType.OPEN_CONTENT -> {
                // In this branch the model must be non-null, or !! throws.
                fragment.openFreePassContent(freePassModel!!)
            }
            else -> {}
        }
        // This runs for every emission, whatever the update type was.
        fragment.viewModel.clearFreePassUpdateType()
    }
}
