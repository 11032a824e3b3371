/*
 * Dagger module that supplies RewardedVideoViewModel, constructing it directly with a new
 * RewardedVideoRepository.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel

import com.telbevo.pubnxtapp.features.rewardedvideo.repository.RewardedVideoRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class RewardedVideoViewModelModule {
    @Provides
    fun provideRewardedVideoViewModel(): RewardedVideoViewModel {
        return RewardedVideoViewModel(
            RewardedVideoRepository()
        )
    }
}
