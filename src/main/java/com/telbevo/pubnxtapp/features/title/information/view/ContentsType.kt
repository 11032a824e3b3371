/*
 * Lists the two content kinds and maps each to its tab index: Story is 0 and Volume is 1.
 */
package com.telbevo.pubnxtapp.features.title.information.view

enum class ContentsType {
    Story,
    Volume;

    val tabPosition: Int
        get() {
            return when (this) {
                Story -> 0
                Volume -> 1
            }
        }
}
