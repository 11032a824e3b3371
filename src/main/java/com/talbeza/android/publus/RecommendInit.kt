/*
 * Factory returning a new, empty MutableLiveData for the recommended genre list model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel

val recommendInitializer: () -> MutableLiveData<RecommendGenreListModel> = { MutableLiveData() }
