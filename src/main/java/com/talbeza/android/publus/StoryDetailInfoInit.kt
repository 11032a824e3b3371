/*
 * Each call creates a separate, empty MutableLiveData for a story detail model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel

val storyDetailInfoInitializer: () -> MutableLiveData<StoryDetailModel> = { MutableLiveData() }
