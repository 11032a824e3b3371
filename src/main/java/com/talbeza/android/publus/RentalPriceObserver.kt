/*
 * Observer for rental price results, created by StoryRentalPriceHandler with the price it was
 * given. When storyReadingInfoData holds a response, it combines the cached story, that price and
 * the received rental price into a PurchasableStoryModel. It then opens DuringChargeDialog with a
 * close handler and a rewarded-video callback for the same fragment. Without a cached response,
 * the dialog is not opened.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.enums.DispType
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseModel
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DuringChargeDialog
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

internal class RentalPriceObserver(
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment,
    private val price: Int?
) : (StoryRentalPriceModel?) -> Unit {
    override fun invoke(model: StoryRentalPriceModel?) {
        val response =
            viewModel.storyReadingInfoData.value as? Response<StoryReadableModel>
        // Once a response exists, price, response data and model must all be non-null, because the
        // !! operators throw otherwise.
        val purchasableContentModel = response?.let {
            // This local non-null price shadows the nullable constructor property.
            val price = price!!
            PurchasableStoryModel(
                it.data!!.titleId, StoryPurchaseModel(
                    it.data!!.titleId,
                    it.data!!.volumeNo,
                    it.data!!.fileNo,
                    price,
                    it.data!!.imageUrl ?: "",
                    "",
                    dispType = if (it.result == "CHARGE_FREE_PURCHASE") {
                        DispType.CHARGE_FREE.value
                    } else {
                        DispType.NOT_PURCHASED.value
                    },
                    "",
                    false,
                    rentalPrice = model!!
                )
            )
        }
        purchasableContentModel?.let {
            // The shared dialog instance gets both callbacks before openDialog. It opens with the
            // CONTENT_END ad type and is bound to the fragment's view lifecycle.
            DuringChargeDialog.getInstance()
                .setOnAllDialogCloseCallback(DialogCloseStateHandler(viewModel, fragment))
                .setOnRewardedCallback(RewardedCallback(fragment))
                .openDialog(
                    fragment.requireActivity(),
                    fragment,
                    fragment.viewLifecycleOwner,
                    it,
                    RewardedVideoManager.AdType.CONTENT_END
                )
        }
    }
}
