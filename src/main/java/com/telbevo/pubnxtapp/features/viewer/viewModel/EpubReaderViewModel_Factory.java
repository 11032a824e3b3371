/*
 * Builds a new EpubReaderViewModel on each get(), fetching a FreePassUseCase and a
 * ReplaceFormatForStoryUseCase from their providers at that moment. create() wires the two
 * providers once. newInstance() builds the view model directly from instances already in hand,
 * without any provider.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase;
import com.telbevo.pubnxtapp.domain.usecase.ReplaceFormatForStoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpubReaderViewModel_Factory implements Factory<EpubReaderViewModel> {
  /**
   * Resolved on each get() rather than at construction, so the binding behind this provider
   * decides whether instances are shared.
   */
  private final Provider<FreePassUseCase> freePassUseCaseProvider;

  private final Provider<ReplaceFormatForStoryUseCase> replaceFormatForStoryUseCaseProvider;

  public EpubReaderViewModel_Factory(Provider<FreePassUseCase> freePassUseCaseProvider,
      Provider<ReplaceFormatForStoryUseCase> replaceFormatForStoryUseCaseProvider) {
    this.freePassUseCaseProvider = freePassUseCaseProvider;
    this.replaceFormatForStoryUseCaseProvider = replaceFormatForStoryUseCaseProvider;
  }

  @Override
  public EpubReaderViewModel get() {
    // Java evaluates arguments left to right, so the free-pass use case is fetched before the
    // format use case.
    return newInstance(freePassUseCaseProvider.get(), replaceFormatForStoryUseCaseProvider.get());
  }

  public static EpubReaderViewModel_Factory create(
      Provider<FreePassUseCase> freePassUseCaseProvider,
      Provider<ReplaceFormatForStoryUseCase> replaceFormatForStoryUseCaseProvider) {
    return new EpubReaderViewModel_Factory(freePassUseCaseProvider,replaceFormatForStoryUseCaseProvider);
  }

  public static EpubReaderViewModel newInstance(FreePassUseCase freePassUseCase, ReplaceFormatForStoryUseCase replaceFormatForStoryUseCase) {
    return new EpubReaderViewModel(freePassUseCase,replaceFormatForStoryUseCase);
  }
}
