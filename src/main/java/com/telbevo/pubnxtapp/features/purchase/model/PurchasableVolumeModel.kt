/*
 * Wraps a title's volume as purchasable content, valued at its price, or zero when the volume has
 * no price.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel

data class PurchasableVolumeModel(val titleId: String, val volume: VolumeModel) :
    IPurchasableContent {
    override val value: Int
        get() = volume.price ?: 0
}
