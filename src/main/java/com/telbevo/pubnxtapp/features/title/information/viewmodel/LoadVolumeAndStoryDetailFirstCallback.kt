package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel
import kotlin.jvm.internal.Ref

/**
 * 取得した話数を storyCount に保持し、詳細を画面に反映する
 * TitleInformationViewModel.loadVolumeAndStoryDetailFirstCallback
 */
internal fun TitleInformationViewModel.loadVolumeAndStoryDetailFirstCallback(storyCount: Ref.IntRef): (StoryDetailModel) -> Unit = { data: StoryDetailModel ->
    storyCount.element = data.storyCount
    setStoryDetailView(data)
}
