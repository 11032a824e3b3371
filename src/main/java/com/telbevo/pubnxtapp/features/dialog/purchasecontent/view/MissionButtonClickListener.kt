/*
 * Handles a tap on the mission button by logging the mission-option tap event and then asking the
 * dialog to show its mission dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import androidx.appcompat.widget.AppCompatImageView

import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager

@Suppress("ktlint:standard:filename")
internal class MissionButtonClickListener(
    val dialog: PurchaseContentDialog
) : Function1<AppCompatImageView, Unit> {
    override fun invoke(it: AppCompatImageView) {
        AnalyticsManager.sendPurchaseDialogTapMissionOptionEvent()
        dialog.showMissionDialog()
    }
}
