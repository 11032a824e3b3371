/*
 * Factory returning a new MutableLiveData<Boolean> with no initial value.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData

val requestOpenVolumeFlagInitializer: () -> MutableLiveData<Boolean> = { MutableLiveData() }
