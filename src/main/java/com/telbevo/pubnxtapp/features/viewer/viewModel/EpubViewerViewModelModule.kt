/*
 * Dagger module that builds the viewer view model from a new EpubViewerRepository and a story
 * format use case backed by new Realm repositories.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.domain.usecase.ReplaceFormatForStoryUseCase
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class EpubViewerViewModelModule {

    /**
     * With no scope annotation, this provider builds a fresh view model on every injection.
     */
    @Provides
    fun provideEpubViewerViewModel(): EpubViewerViewModel =
        EpubViewerViewModel(
            EpubViewerRepository(),
            ReplaceFormatForStoryUseCase(RealmEpubContentsRepository(), RealmStoryRepository())
        )

}
