/*
 * Builds LimitedTimeCoinsViewModel for Dagger by constructing its repository directly.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel

import com.telbevo.pubnxtapp.features.coin.history.limitedtime.repository.LimitedTimeCoinRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * 期間限定コイン利用履歴用のLimitedTimeCoinsViewModelを@Injectするためのクラス
 *
 */
@Module
@InstallIn(ViewModelComponent::class)
class LimitedTimeCoinsViewModelModule {
    /**
     * There is no scope annotation, so each injection gets a new ViewModel with its own repository
     * instance.
     */
    @Provides
    fun provideLimitedTimeCoinsViewModel() = LimitedTimeCoinsViewModel(
        LimitedTimeCoinRepository()
    )
}
