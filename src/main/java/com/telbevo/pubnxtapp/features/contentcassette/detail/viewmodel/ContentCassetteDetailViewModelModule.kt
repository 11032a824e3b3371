/*
 * Dagger module that supplies the detail view model, building it directly with a new
 * ContentCassetteRepository rather than an injected one.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.viewmodel

import com.telbevo.pubnxtapp.features.contentcassette.repository.ContentCassetteRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ContentCassetteDetailViewModelModule {
    @Provides
    fun provideContentCassetteViewModel(): ContentCassetteDetailViewModel {
        return ContentCassetteDetailViewModel(ContentCassetteRepository())
    }
}
