/*
 * Dagger module that builds a FavoriteViewModel from a new FavoriteRepository and a
 * FreePassUseCase over a new FreePassRepository, with no scope, on each request.
 */
package com.telbevo.pubnxtapp.features.library.favorite.viewmodel

import com.telbevo.pubnxtapp.domain.repository.FreePassRepository
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class FavoriteViewModelModule {

    @Provides
    fun provideFavoriteViewModel(): FavoriteViewModel {
        return FavoriteViewModel(
            FavoriteRepository(),
            FreePassUseCase(FreePassRepository())
        )
    }
}
