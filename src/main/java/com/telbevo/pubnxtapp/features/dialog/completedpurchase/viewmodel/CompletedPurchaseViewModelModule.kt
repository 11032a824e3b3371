/*
 * Dagger module that supplies CompletedPurchaseViewModel by constructing it directly with a new
 * EpubViewerRepository.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel

import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class CompletedPurchaseViewModelModule {

    /**
     * This provider is unscoped, so every injection gets a new instance.
     */
    @Provides
    fun provideCompletedPurchaseViewModel(): CompletedPurchaseViewModel {
        return CompletedPurchaseViewModel(
            EpubViewerRepository()
        )
    }
}
