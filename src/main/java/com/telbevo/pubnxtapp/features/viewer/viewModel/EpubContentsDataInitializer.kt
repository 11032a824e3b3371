/*
 * Builds an empty MutableLiveData for a RealmEpubContentsModel. It holds no value until something
 * sets or posts one.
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
