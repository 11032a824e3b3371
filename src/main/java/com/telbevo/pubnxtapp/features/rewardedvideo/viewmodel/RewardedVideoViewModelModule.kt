/*
 * Dagger module that supplies RewardedVideoViewModel, constructing it directly with a new
 * RewardedVideoRepository.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel

import com.telbevo.pubnxtapp.features.rewardedvideo.repository.RewardedVideoRepository

import dagger.Module
import dagger.Provides

@Module
class RewardedVideoViewModelModule {
    @Provides
    fun provideRewardedVideoViewModel(): RewardedVideoViewModel {
        return RewardedVideoViewModel(
            RewardedVideoRepository()
        )
    }
}
