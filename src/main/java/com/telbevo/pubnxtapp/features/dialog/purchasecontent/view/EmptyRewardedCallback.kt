/*
 * Rewarded-completion callback that discards the MovieCmCompleteModel it gets, used when no
 * follow-up is wanted.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel

object EmptyRewardedCallback : (MovieCmCompleteModel) -> Unit {
    override fun invoke(p1: MovieCmCompleteModel) { /* No-Process */ }
}
