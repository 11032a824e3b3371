/*
 * Dagger module that provides a new OfflineBookshelfViewModel on every request, built through its
 * empty constructor.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.viewmodel

import dagger.Module
import dagger.Provides

@Module
class OfflineBookshelfViewModelModule {
    @Provides
    fun provideOfflineBookshelfViewModel(): OfflineBookshelfViewModel = OfflineBookshelfViewModel()
}
