/*
 * Takes a SingleEvent carrying a check result and passes it to handle along with a
 * MovieCmCheckResponseHandler built from the same binding, dialog and view model. A new handler
 * object is created for each event received.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel

class MovieCmCheckEventHandler(
    private val binding: DialogPurchaseContentsBinding,
    private val dialog: DuringChargeDialog,
    private val model: DuringChargeViewModel
) : (SingleEvent<MovieCmCheckTitleResponseModel>) -> Unit {
    override fun invoke(
        event: SingleEvent<MovieCmCheckTitleResponseModel>
    ) {
        event.handle(
            MovieCmCheckResponseHandler(
                binding,
                dialog,
                model
            )
        )
    }
}
