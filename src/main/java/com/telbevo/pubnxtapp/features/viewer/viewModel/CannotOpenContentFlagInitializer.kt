/*
 * Supplies a new MutableLiveData that already holds SingleEvent(false), so observers start with an
 * unset flag.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.event.SingleEvent

private object CannotOpenContentFlagInitializer : () -> MutableLiveData<SingleEvent<Boolean>> {
    override fun invoke(): MutableLiveData<SingleEvent<Boolean>> {
        return MutableLiveData(SingleEvent(false))
    }
}
