/*
 * Factory returning a new, empty MutableLiveData for the title share data response.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel

val shareDataInitializer: () -> MutableLiveData<TitleShareDataResponseModel> = { MutableLiveData() }
