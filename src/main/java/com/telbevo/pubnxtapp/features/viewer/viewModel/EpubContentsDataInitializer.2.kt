/*
 * Supplies a new, empty MutableLiveData for RealmEpubContentsModel each time it is invoked, so it
 * can be passed wherever a no-argument function returning that holder is expected.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel

/**
 * [MutableLiveData<RealmEpubContentsModel>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object EpubContentsDataInitializer : () -> MutableLiveData<RealmEpubContentsModel> {
    override fun invoke(): MutableLiveData<RealmEpubContentsModel> {
        return MutableLiveData()
    }
}
