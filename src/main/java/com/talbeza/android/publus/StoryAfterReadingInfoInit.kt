/*
 * Factory returning a new, empty MutableLiveData for the story after-reading model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.viewer.model.StoryAfterReadingModel

val storyAfterReadingInfoInitializer: () -> MutableLiveData<StoryAfterReadingModel> = { MutableLiveData() }
