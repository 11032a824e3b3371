/*
 * Factory returning a new, empty MutableLiveData for error result models.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

val errorCodeInitializer: () -> MutableLiveData<ErrorResultModel> = { MutableLiveData() }
