/*
 * Dagger module that supplies a newly constructed DetailViewModel on each provision.
 */
package com.telbevo.pubnxtapp.features.tos.viewmodel

import dagger.Module
import dagger.Provides

/**
 * DetailViewModel用モジュール
 */
@Module
class DetailViewModelModule {

    @Provides
    fun provideDetailViewModel(): DetailViewModel = DetailViewModel()
}
