/*
 * Dagger module that builds a WelcomeViewModel with a newly constructed WelcomeRepository on every
 * provision.
 */
package com.telbevo.pubnxtapp.features.welcome.viewmodel

import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class WelcomeViewModelModule {
    @Provides
    fun provideWelcomeViewModel(): WelcomeViewModel {
        return WelcomeViewModel(WelcomeRepository())
    }
}
