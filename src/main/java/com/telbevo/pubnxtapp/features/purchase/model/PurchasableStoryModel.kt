/*
 * Adapts a story and its title ID to IPurchasableContent, taking the purchase and rental prices
 * from the story.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseModel

data class PurchasableStoryModel(val titleId: String, val story: StoryPurchaseModel): IPurchasableContent{
    override val value get() = story.price
    override val rentalValue: Int get() {
        // A null rental coin becomes 0, matching the interface's default.
        return story.rentalPrice.coin ?: 0
    }
}
