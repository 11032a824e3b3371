/*
 * Dagger module that builds RankingViewModel with a new RankingRepository per request, since the
 * provider is unscoped.
 */
package com.telbevo.pubnxtapp.features.ranking.viewmodel

import com.telbevo.pubnxtapp.features.ranking.repository.RankingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class RankingViewModelModule {
    @Provides
    fun provideRankingViewModel(): RankingViewModel = RankingViewModel(
        RankingRepository(),
    )
}
