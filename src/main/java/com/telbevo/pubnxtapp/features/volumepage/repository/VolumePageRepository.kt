/*
 * Fetches the volume page data through a new BladeServerApiClient on each call and returns its
 * result.
 */
package com.telbevo.pubnxtapp.features.volumepage.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.volumepage.model.VolumePageDataModel

class VolumePageRepository {

    suspend fun getVolumePage(): VolumePageDataModel = BladeServerApiClient().getVolumePage()
}
