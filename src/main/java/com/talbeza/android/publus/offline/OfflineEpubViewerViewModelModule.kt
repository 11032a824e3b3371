/*
 * A Dagger module that supplies OfflineEpubViewerViewModel; the method has no scope, so each
 * injection gets a new instance.
 */
package com.talbeza.android.publus.offline

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class OfflineEpubViewerViewModelModule {
    @Provides
    fun provideOfflineEpubViewerViewModel(): OfflineEpubViewerViewModel {
        return OfflineEpubViewerViewModel()
    }
}
