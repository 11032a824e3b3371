/*
 * Factory returning a new, empty MutableLiveData for a story detail model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel

val nextReadingInfoInitializer: () -> MutableLiveData<StoryDetailModel> = { MutableLiveData() }
