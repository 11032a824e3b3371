/*
 * Supplies Dagger with a ReadingHistoryViewModel built from newly created repositories and a
 * FreePassUseCase that wraps its own FreePassRepository.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel

import com.telbevo.pubnxtapp.domain.repository.FreePassRepository
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository
import com.telbevo.pubnxtapp.features.library.readinghistory.repository.ReadingHistoryRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ReadingHistoryViewModelModule {

    /**
     * This binding has no scope annotation, so Dagger calls it on every request and each injection
     * point gets a separate view model with its own repositories.
     */
    @Provides
    fun provideReadingHistoryViewModel(): ReadingHistoryViewModel {
        return ReadingHistoryViewModel(
            ReadingHistoryRepository(),
            FavoriteRepository(),
            FreePassUseCase(FreePassRepository())
        )
    }
}
