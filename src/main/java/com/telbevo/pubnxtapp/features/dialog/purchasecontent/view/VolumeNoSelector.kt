/*
 * Maps a purchasable volume to its volume's volumeNo, the volume counterpart of
 * StoryFileNoSelector.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel

@Suppress("ktlint:standard:filename")
private object VolumeNoSelector : Function1<PurchasableVolumeModel, CharSequence> {
    override fun invoke(it: PurchasableVolumeModel): CharSequence = it.volume.volumeNo
}
