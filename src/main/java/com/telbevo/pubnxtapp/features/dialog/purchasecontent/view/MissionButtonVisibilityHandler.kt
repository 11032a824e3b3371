/*
 * Shows or hides the mission button from a single flag and sends the view analytics event only
 * when the flag is true.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import android.view.View
import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager

class MissionButtonVisibilityHandler(
    private val binding: DialogPurchaseContentsBinding,
    private val dialog: DuringChargeDialog
) : (Boolean) -> Unit {
    override fun invoke(isMissionAchievable: Boolean) {
        binding.missionButton.visibility =
            if (isMissionAchievable) View.VISIBLE else View.GONE
        if (isMissionAchievable) {
            AnalyticsManager.sendPurchaseDialogViewMissionOptionEvent()
        }
        // The click listener is set on every call, including when the flag is false and the button
        // is gone.
        binding.missionButton.setSafeClickListener(
            listener = MissionButtonClickHandler(dialog)
        )
    }
}
