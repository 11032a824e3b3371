/*
 * Dagger module that builds a new VolumePageViewModel on every request, because the provider
 * carries no scope annotation.
 */
package com.telbevo.pubnxtapp.features.volumepage.viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class VolumePageViewModelModule {
    @Provides
    fun provideVolumePageViewModel(): VolumePageViewModel {
        return VolumePageViewModel()
    }
}
