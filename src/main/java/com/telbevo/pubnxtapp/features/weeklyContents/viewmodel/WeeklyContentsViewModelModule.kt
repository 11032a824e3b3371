/*
 * Supplies Dagger with a new, argument-free WeeklyContentsViewModel each time one is injected.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel

import dagger.Module
import dagger.Provides

@Module
class WeeklyContentsViewModelModule {

    @Provides
    fun provideWeeklyContentsViewModel() : WeeklyContentsViewModel {
        return WeeklyContentsViewModel()
    }
}
