/*
 * Dagger module that builds an unscoped CustomWebViewModel, so each injection gets a new instance.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class CustomWebViewModelModule {
    @Provides
    fun provideCustomWebViewModel() = CustomWebViewModel()
}
