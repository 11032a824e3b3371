/*
 * Forwards volume list, price and purchase queries to the blade server client, creating a new
 * client on every call. Each function is suspend and must run inside a coroutine. Results pass
 * through unchanged, except in the library variant, which rewrites button types before returning.
 */
package com.telbevo.pubnxtapp.features.title.volume.repository

import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.bulkbuying.model.VolumePurchaseModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeListDataModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel

class TitleVolumeListRepository {
    suspend fun getTitleVolumeList(titleId: String, orderBy: VolumeOrderBy = VolumeOrderBy.NEW): VolumeListDataModel {
        return BladeServerApiClient().getVolumeList(titleId, orderBy)
    }

     suspend fun getTitleVolumeListFromLibrary(titleId: String, orderBy: VolumeOrderBy = VolumeOrderBy.NEW): VolumeListDataModel {
         val response = BladeServerApiClient().getVolumeListFromLibrary(titleId, orderBy)
         // Mutates the returned models in place so every volume fetched from the library shows a
         // read button: a buttonType of 1 becomes 2, while 0 or 2 stay as they are.
         for(volume in response.volumeList) {
             // Button Type 1 で渡された巻は 2（読むボタン表示）にする。
             if(volume.buttonType == 1) {
                 volume.buttonType = 2
             }
         }
        return response
    }

    suspend fun getTitleVolumeListFromLibraryClose(titleId: String, orderBy: VolumeOrderBy = VolumeOrderBy.NEW): VolumeListDataModel {
        return BladeServerApiClient().getVolumeListFromLibraryClose(titleId, orderBy)
    }

    /**
     * volumeList is handed to the client as a single string, and inBulkFlag defaults to false when
     * the caller omits it.
     */
    suspend fun getTitleVolumePrice(titleId: String,volumeList: String, inBulkFlag: Boolean = false): Response<VolumePriceModel> {
        val response = BladeServerApiClient().getVolumePrice(titleId, volumeList, inBulkFlag)
        return response
    }

    suspend fun getVolumePurchaseList(titleId: String, orderBy: VolumeOrderBy): VolumePurchaseModel {
        val response = BladeServerApiClient().getVolumePurchase(titleId, orderBy)
        return response
    }
}
