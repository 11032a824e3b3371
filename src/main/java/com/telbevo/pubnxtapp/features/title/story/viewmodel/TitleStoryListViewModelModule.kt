/*
 * Dagger module that builds a TitleStoryListViewModel by hand, wiring a new repository and a
 * free-pass use case into it.
 */
package com.telbevo.pubnxtapp.features.title.story.viewmodel

import com.telbevo.pubnxtapp.domain.repository.FreePassRepository
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class TitleStoryListViewModelModule {
    /**
     * No scope annotation is shown, so Dagger runs this on every injection and nothing is shared
     * between them.
     */
    @Provides
    fun provideTitleVolumeListViewModel(): TitleStoryListViewModel {
        val repository = TitleStoryListRepository()
        val freePassRepository = FreePassRepository()
        val freePassUseCase = FreePassUseCase(freePassRepository)
        return TitleStoryListViewModel(repository, freePassUseCase)
    }
}
