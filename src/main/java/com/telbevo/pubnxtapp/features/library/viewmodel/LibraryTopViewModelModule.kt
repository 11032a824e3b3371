/*
 * Dagger module that supplies LibraryTopViewModel, building it directly with a new
 * MyVolumeRepository on every unscoped provision.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel

import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class LibraryTopViewModelModule {
    @Provides
    fun provideLibraryTopViewModel(): LibraryTopViewModel {
        return LibraryTopViewModel(MyVolumeRepository())
    }
}
