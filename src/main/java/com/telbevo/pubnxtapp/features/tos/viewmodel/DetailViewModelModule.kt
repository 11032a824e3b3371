/*
 * Dagger module that supplies a newly constructed DetailViewModel on each provision.
 */
package com.telbevo.pubnxtapp.features.tos.viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * DetailViewModel用モジュール
 */
@Module
@InstallIn(ViewModelComponent::class)
class DetailViewModelModule {

    @Provides
    fun provideDetailViewModel(): DetailViewModel = DetailViewModel()
}
