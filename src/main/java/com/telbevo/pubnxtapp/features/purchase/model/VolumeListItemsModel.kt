/*
 * Pairs a title id with the list of that title's volumes.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel

data class VolumeListItemsModel(
    val titleId: String,
    val volumeList: List<VolumeModel>
)
