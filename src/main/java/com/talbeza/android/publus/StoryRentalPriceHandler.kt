/*
 * Given a story price, requests the rental price for the cached story. It then observes
 * storyRentalPriceInfoData with a RentalPriceObserver that carries the price forward into the
 * charge dialog.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

internal class StoryRentalPriceHandler(
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment,
) : (Int?) -> Unit {
    override fun invoke(price: Int?) {
        val response =
            viewModel.storyReadingInfoData.value as? Response<StoryReadableModel>
        response?.let {
            // The request is sent only when story info is cached, but the observer below is
            // registered either way.
            viewModel.getPurchaseWaRentalPrice(
                it.data!!.titleId,
                it.data!!.fileNo
            )
        }
        // Because the observer is tied to the view lifecycle owner, it stops receiving updates
        // once the fragment's view is destroyed.
        viewModel.storyRentalPriceInfoData.observe(
            fragment.viewLifecycleOwner,
            RentalPriceObserver(viewModel, fragment, price)
        )

    }
}
