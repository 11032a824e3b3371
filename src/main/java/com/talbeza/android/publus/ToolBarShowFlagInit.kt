/*
 * Factory returning a new MutableLiveData<Boolean>, null until first set.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData

val toolBarShowFlagInitializer: () -> MutableLiveData<Boolean> = { MutableLiveData() }
