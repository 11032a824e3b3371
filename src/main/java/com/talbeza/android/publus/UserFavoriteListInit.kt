/*
 * Factory returning a new, empty MutableLiveData for the user favorite list model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteListModel

val userFavoriteListInitializer: () -> MutableLiveData<UserFavoriteListModel> = { MutableLiveData() }
