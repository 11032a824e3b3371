/*
 * Unwraps a SingleEvent of a reward-completion response by passing a new RewardResponseHandler to
 * event.handle. The dialog logic lives in that handler.
 */
package com.telbevo.pubnxtapp.features.home.view

import android.content.Context

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel

internal class RewardEventHandler(
    private val context: Context,
    private val titleId: String,
    private val fragment: HomeFragment
) : (SingleEvent<MovieCmCompleteModel>) -> Unit {
    override fun invoke(event: SingleEvent<MovieCmCompleteModel>) {
        // A new handler is built on each event, carrying this object's context, titleId and
        // fragment.
        event.handle(RewardResponseHandler(context, titleId, fragment))
    }
}
