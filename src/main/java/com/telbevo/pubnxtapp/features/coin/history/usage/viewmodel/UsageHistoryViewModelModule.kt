/*
 * Dagger module that provides the usage-history view model, building it with newly created
 * repository instances each time one is requested.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel

import com.telbevo.pubnxtapp.features.coin.history.usage.repository.UsageHistoryRepository
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class UsageHistoryViewModelModule {
    @Provides
    fun provideUsageHistoryViewModel(): UsageHistoryViewModel {
        return UsageHistoryViewModel(UsageHistoryRepository(), UserInfoRepository())
    }
}
