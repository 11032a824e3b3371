/*
 * Shows a RewardedDialog once a reward-completion response arrives. It passes the response's two
 * title names and a navigation callback built from the constructor's titleId.
 */
package com.telbevo.pubnxtapp.features.home.view

import android.content.Context

import com.telbevo.pubnxtapp.features.dialog.view.RewardedDialog
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel

internal class RewardResponseHandler(
    private val context: Context,
    private val titleId: String,
    private val fragment: HomeFragment
) : (MovieCmCompleteModel) -> Unit {
    override fun invoke(response: MovieCmCompleteModel) {
        // The navigation target comes from the constructor's titleId, not from any field of the
        // response.
        RewardedDialog.show(
            context,
            response.titleName,
            response.titleWaName,
            RewardTitleInfoNavigation(titleId, fragment)
        )
    }
}
