/*
 * Fetches a title's volume list, volume details and story readability from the blade server API.
 * Every call builds a new BladeServerApiClient, so the repository keeps no state between calls and
 * the calls can come in any order. Each suspend function returns the client's result as it is,
 * except the library variant, which rewrites button types before returning.
 */
package com.telbevo.pubnxtapp.features.title.information.repository

import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeDetailModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeListDataModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import javax.inject.Inject

class TitleInformationRepository @Inject constructor() {

    /**
     * The order is always VolumeOrderBy.FIRST; callers cannot choose another ordering here.
     */
    suspend fun getTitleVolumeList(titleId: String): VolumeListDataModel {
        val storeApiClient = BladeServerApiClient()
        return storeApiClient.getVolumeList(titleId, VolumeOrderBy.FIRST)
    }

    suspend fun getVolumeDetail(titleId: String): VolumeDetailModel {
        val storeApiClient = BladeServerApiClient()
        return storeApiClient.getVolumeDetail(titleId)
    }

    suspend fun getVolumeDetailFromLibrary(titleId: String): VolumeDetailModel {
        val library = BladeServerApiClient()
        // The model is changed in place inside also and then returned, so callers only ever see
        // buttonType 2 where the server sent 1. For example, button types [1, 2, 3] come back as
        // [2, 2, 3]. volumeList must be non-null at this point.
        return library.getVolumeDetailFromLibrary(titleId).also { volumeDetailModel ->
            // buttonType 1 のボタンを 2 に置き換える
            volumeDetailModel.volumeList!!.forEach {
                if (it.buttonType == 1) {
                    it.buttonType = 2
                }
            }
        }
    }

    suspend fun getVolumeDetailFromLibraryClose(titleId: String): VolumeDetailModel {
        val library = BladeServerApiClient()
        return library.getVolumeDetailFromLibraryClose(titleId)
    }

    /**
     * 読めるかどうかのチェック
     *
     * @param titleId 作品ID
     * @return Response<StoryReadableModel>
     */
    suspend fun checkReadable(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        isLicense: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean
    ): Response<StoryReadableModel> {
        val apiClient = BladeServerApiClient()
        // All six arguments are passed through unchanged, and the client's Response wrapper is
        // returned without being inspected.
        return apiClient.getViewerReadingCheckByStory(
            titleId,
            volumeNo,
            fileNo,
            isLicense,
            isConfirmChargeFree,
            freePassConfirmFlg
        )
    }
}
