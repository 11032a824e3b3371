/*
 * Dagger module that provides a new OfflineBookshelfViewModel on every request, built through its
 * empty constructor.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class OfflineBookshelfViewModelModule {
    @Provides
    fun provideOfflineBookshelfViewModel(): OfflineBookshelfViewModel = OfflineBookshelfViewModel()
}
