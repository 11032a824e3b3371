/*
 * Factory returning a new, empty MutableLiveData for the story reading info model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadingInfoModel

val storyReadingInfoInitializer: () -> MutableLiveData<StoryReadingInfoModel> = { MutableLiveData() }
