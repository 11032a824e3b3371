/*
 * Maps a purchasable story to its story's fileNo, a shape that fits the transform parameter of
 * joinToString.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel

@Suppress("ktlint:standard:filename")
private object StoryFileNoSelector : Function1<PurchasableStoryModel, CharSequence> {
    override fun invoke(it: PurchasableStoryModel): CharSequence = it.story.fileNo
}
