/*
 * Forwards library requests to BladeServerApiClient, building a new client on every call and
 * returning its result unchanged. These are suspend functions, so they must run inside a
 * coroutine, and any exception from the client reaches the caller.
 */
package com.telbevo.pubnxtapp.features.library.volume.repository

import com.telbevo.pubnxtapp.common.enums.UserVolumeOrderBy
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.library.volume.model.TitleDetailModel
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeModel
import javax.inject.Inject

/**
 * Holds no state, and its empty injectable constructor lets the injector create it with no extra
 * bindings.
 */
class MyVolumeRepository @Inject constructor() {
    /**
     * ご本棚一覧取得
     * @param orderBy ソート指定
     * @param limit lile size デフォ 100
     * @param offset ranage_next_offset
     */
    suspend fun getUserVolume(
        orderBy: UserVolumeOrderBy = UserVolumeOrderBy.ASC,
        limit: Int = 100,
        offset: Int = 0
    ): UserVolumeModel = BladeServerApiClient().getUserVolume(orderBy, limit, offset)

    /**
     * 書籍詳細取得
     * @param titleId 書籍のタイトルID
     */
    suspend fun getTitleDetail(titleId: String): TitleDetailModel = BladeServerApiClient().getTitleDetail(titleId)

    /**
     * ご本棚最新化
     */
    suspend fun updateUserVolume(updateAllFlg: Boolean): Boolean = BladeServerApiClient().updateUserVolume(updateAllFlg)
}
