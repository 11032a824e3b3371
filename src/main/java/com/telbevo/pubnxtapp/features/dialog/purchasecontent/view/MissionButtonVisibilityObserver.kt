/*
 * Applies a Boolean to the mission button's visibility, logs a view event when it becomes visible,
 * and attaches a click listener that opens the mission dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import androidx.core.view.isVisible

import com.telbevo.pubnxtapp.databinding.DialogPurchaseContentsBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager

@Suppress("ktlint:standard:filename")
private class MissionButtonVisibilityObserver(
    private val binding: DialogPurchaseContentsBinding,
    private val dialog: PurchaseContentDialog
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        binding.missionButton.isVisible = visible
        // The view event is sent only for true, once per call.
        if (visible) {
            AnalyticsManager.sendPurchaseDialogViewMissionOptionEvent()
        }
        // The click listener is set on every call, whether the button is shown or hidden.
        binding.missionButton.setSafeClickListener(
            listener =
                MissionButtonClickListener(
                    dialog
                )
        )
    }
}
