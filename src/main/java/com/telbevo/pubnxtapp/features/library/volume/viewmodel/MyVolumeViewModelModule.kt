/*
 * Dagger module that builds MyVolumeViewModel with a new MyVolumeRepository whenever one is
 * provided.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel

import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository
import dagger.Module
import dagger.Provides

@Module
class MyVolumeViewModelModule {

    @Provides
    fun provideMyVolumeViewModel(): MyVolumeViewModel =
        MyVolumeViewModel(myVolumeRepository = MyVolumeRepository())
}
