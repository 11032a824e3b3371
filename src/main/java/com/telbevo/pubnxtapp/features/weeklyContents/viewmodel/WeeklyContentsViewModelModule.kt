/*
 * Supplies Dagger with a new, argument-free WeeklyContentsViewModel each time one is injected.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class WeeklyContentsViewModelModule {

    @Provides
    fun provideWeeklyContentsViewModel() : WeeklyContentsViewModel {
        return WeeklyContentsViewModel()
    }
}
