/*
 * Stores the story's object URL under its EPUB file id, with no check against the saved value.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

/**
 * ダウンロードURLを保存
 */
internal suspend fun saveEpubUrlForStory(model: StoryReadableModel) {
    val repository = RealmEpubContentsRepository()
    repository.setEpubUrl(model.getEpubFileId, model.objectUrl.orEmpty())
}
