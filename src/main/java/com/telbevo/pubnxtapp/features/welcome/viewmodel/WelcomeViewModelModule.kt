/*
 * Dagger module that builds a WelcomeViewModel with a newly constructed WelcomeRepository on every
 * provision.
 */
package com.telbevo.pubnxtapp.features.welcome.viewmodel

import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import dagger.Module
import dagger.Provides

@Module
class WelcomeViewModelModule {
    @Provides
    fun provideWelcomeViewModel(): WelcomeViewModel {
        return WelcomeViewModel(WelcomeRepository())
    }
}
