/*
 * Maps a purchasable story to its story's fileNo, the same result StoryFileNoSelector gives for
 * any input.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel

@Suppress("ktlint:standard:filename")
private object StoryFileNoSelectorAlt : Function1<PurchasableStoryModel, CharSequence> {
    override fun invoke(it: PurchasableStoryModel): CharSequence = it.story.fileNo
}
