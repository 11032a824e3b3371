/*
 * Fetches a user's story list and a title's details from the blade server API, creating a new
 * BladeServerApiClient for each call.
 */
package com.telbevo.pubnxtapp.features.library.story.repository

import com.telbevo.pubnxtapp.common.enums.UserStoryOrderBy
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.library.story.model.UserStoryModel
import com.telbevo.pubnxtapp.features.library.volume.model.TitleDetailModel

class MyStoryRepository {
    /**
     * With no arguments, this requests up to 100 stories from offset 0, ordered by VIEW_DESC.
     */
    suspend fun getUserStory(
        orderBy: UserStoryOrderBy = UserStoryOrderBy.VIEW_DESC,
        limit: Int = 100,
        offset: Int = 0
    ): UserStoryModel {
        return BladeServerApiClient().getUserStory(orderBy, limit, offset)
    }

    suspend fun getTitleDetail(titleId: String): TitleDetailModel {
        return BladeServerApiClient().getTitleDetail(titleId)
    }
}
