/*
 * Dagger module that builds MyVolumeViewModel with a new MyVolumeRepository whenever one is
 * provided.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel

import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class MyVolumeViewModelModule {

    @Provides
    fun provideMyVolumeViewModel(): MyVolumeViewModel =
        MyVolumeViewModel(myVolumeRepository = MyVolumeRepository())
}
