/*
 * Builds a new EpubViewerViewModel on every get() from an EpubViewerRepository and a
 * ReplaceFormatForStoryUseCase, both fetched from their providers at call time. create() wires the
 * providers once. newInstance() builds directly from ready instances when no providers are
 * involved.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import com.telbevo.pubnxtapp.domain.usecase.ReplaceFormatForStoryUseCase;
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpubViewerViewModel_Factory implements Factory<EpubViewerViewModel> {
  /**
   * Read on every get() rather than at construction, so whether repositories are shared depends on
   * the binding that backs this provider.
   */
  private final Provider<EpubViewerRepository> epubViewerRepositoryProvider;

  private final Provider<ReplaceFormatForStoryUseCase> replaceFormatForStoryUseCaseProvider;

  public EpubViewerViewModel_Factory(
      Provider<EpubViewerRepository> epubViewerRepositoryProvider,
      Provider<ReplaceFormatForStoryUseCase> replaceFormatForStoryUseCaseProvider) {
    this.epubViewerRepositoryProvider = epubViewerRepositoryProvider;
    this.replaceFormatForStoryUseCaseProvider=replaceFormatForStoryUseCaseProvider;
  }

  @Override
  public EpubViewerViewModel get() {
    // The repository is fetched first, then the use case, in the same order as newInstance's
    // parameters.
    return newInstance(epubViewerRepositoryProvider.get(), replaceFormatForStoryUseCaseProvider.get());
  }

  public static EpubViewerViewModel_Factory create(
      Provider<EpubViewerRepository> epubViewerRepositoryProvider, Provider<ReplaceFormatForStoryUseCase> replaceFormatForStoryUseCaseProvider) {
    return new EpubViewerViewModel_Factory(epubViewerRepositoryProvider,replaceFormatForStoryUseCaseProvider);
  }

  public static EpubViewerViewModel newInstance(EpubViewerRepository repository, ReplaceFormatForStoryUseCase replaceFormatForStoryUseCase) {
    // Passes both arguments straight to the constructor with no null check here.
    return new EpubViewerViewModel(repository, replaceFormatForStoryUseCase);
  }
}
