/*
 * Dagger module that supplies LibraryTopViewModel, building it directly with a new
 * MyVolumeRepository on every unscoped provision.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel

import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository

import dagger.Module
import dagger.Provides

@Module
class LibraryTopViewModelModule {
    @Provides
    fun provideLibraryTopViewModel(): LibraryTopViewModel {
        return LibraryTopViewModel(MyVolumeRepository())
    }
}
