/*
 * Factory returning a new MutableLiveData<Boolean>, unset until a value is posted.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData

val requestOpenNextVolumeFlagInitializer: () -> MutableLiveData<Boolean> = { MutableLiveData() }
