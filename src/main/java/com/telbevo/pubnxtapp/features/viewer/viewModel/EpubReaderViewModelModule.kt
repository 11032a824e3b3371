/*
 * Supplies the EPUB reader view model to Dagger, wiring a free-pass use case and a story-format
 * use case whose repositories it creates directly.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.domain.repository.FreePassRepository
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.domain.usecase.ReplaceFormatForStoryUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class EpubReaderViewModelModule {
  /**
   * This method has no scope annotation, so Dagger runs it for every injection and each one gets
   * its own view model and repositories.
   */
  @Provides
  fun provideEpubViewerViewModel(): EpubReaderViewModel {
    return EpubReaderViewModel(
      FreePassUseCase(FreePassRepository()),
      ReplaceFormatForStoryUseCase(
        RealmEpubContentsRepository(),
        RealmStoryRepository()
      )
    )
  }
}
