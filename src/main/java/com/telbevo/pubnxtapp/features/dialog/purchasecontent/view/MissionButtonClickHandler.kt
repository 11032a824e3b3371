/*
 * Click handler for the mission button that sends the tap analytics event and then opens the
 * mission dialog; it does not use the clicked view it receives.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import androidx.appcompat.widget.AppCompatImageView

import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager

class MissionButtonClickHandler(
    private val dialog: DuringChargeDialog
) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        AnalyticsManager.sendPurchaseDialogTapMissionOptionEvent()
        dialog.showMissionDialog()
    }
}
