/*
 * Dagger module that builds an unscoped CustomWebViewModel, so each injection gets a new instance.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel

import dagger.Module
import dagger.Provides

@Module
class CustomWebViewModelModule {
    @Provides
    fun provideCustomWebViewModel() = CustomWebViewModel()
}
