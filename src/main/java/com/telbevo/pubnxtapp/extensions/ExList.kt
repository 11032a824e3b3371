/*
 * Decides, for each position in a list shown in an adapter, whether a row starts a new group (show
 * the thumbnail) or ends one (full-size separator). It does this by comparing the row's fileNo or
 * volumeNo with the neighbouring item.
 */
package com.telbevo.pubnxtapp.extensions

import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel

fun List<StoryPurchaseModel>.isNeedVisibleThumbnail(position: Int): Boolean {
    // Position 0 always starts a group, which also avoids reading index -1.
    if (position == 0) {
        return true
    }
    val current = this[position]
    val previous = this[position - 1]
    return current.fileNo != previous.fileNo
}

fun List<StoryPurchaseModel>.isNeedFullSizeSeparator(position: Int): Boolean {
    // The last item has no next item, so it returns false. For example, with size 3 and position
    // 2, the check is 3 <= 3.
    if (this.size <= position + 1) {
        return false
    }
    val current = this[position]
    val next = this[position + 1]
    return current.fileNo != next.fileNo
}

fun List<VolumeModel>.isNeedFullSizeVolumeSeparator(position: Int): Boolean {
    if (this.size <= position + 1) {
        return false
    }
    val current = this[position]
    val next = this[position + 1]
    return current.volumeNo != next.volumeNo
}
