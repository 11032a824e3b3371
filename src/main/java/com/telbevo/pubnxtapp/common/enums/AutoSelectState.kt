/*
 * Two bulk-selection actions, each exposing its on-screen Japanese label through title.
 */
package com.telbevo.pubnxtapp.common.enums

enum class AutoSelectState {
    /**
     * 選択解除
     */
    DESELECTION,

    /**
     * 全選択
     */
    SELECTION_ALL;

    val title: String
        get() = when (this) {
            DESELECTION -> "選択解除"
            // The leading full-width space gives this label the same character count as the
            // deselect label.
            SELECTION_ALL -> "　全選択"
        }
}
