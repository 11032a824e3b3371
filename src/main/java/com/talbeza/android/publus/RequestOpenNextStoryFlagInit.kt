/*
 * Factory returning a new MutableLiveData<Boolean> whose value stays null until first set.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData

val requestOpenNextStoryFlagInitializer: () -> MutableLiveData<Boolean> = { MutableLiveData() }
