/*
 * Dagger module that supplies TitleVolumeListViewModel, building it by hand with fresh instances
 * of its three repositories.
 */
package com.telbevo.pubnxtapp.features.title.volume.viewmodel

import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class TitleVolumeListViewModelModule {
    /**
     * The method has no scope annotation, so every injection creates a new view model with new
     * repositories.
     */
    @Provides
    fun provideTitleVolumeListViewModel(): TitleVolumeListViewModel {
        return TitleVolumeListViewModel(TitleVolumeListRepository(), EpubViewerRepository(), PurchaseRepository())
    }
}
