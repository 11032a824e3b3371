/*
 * Creates TitleDetailViewModel from a GetContentInformationUseCase and a GetShareDataUseCase. The
 * factory keeps only providers, and each get() call resolves both and forwards them to
 * newInstance(), which calls the constructor. create() is the static way to build the factory from
 * providers.
 */
package com.telbevo.pubnxtapp.features.title.detail.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.GetContentInformationUseCase;
import com.telbevo.pubnxtapp.domain.usecase.GetShareDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleDetailViewModel_Factory implements Factory<TitleDetailViewModel> {
  private final Provider<GetContentInformationUseCase> getContentInformationUseCaseProvider;

  private final Provider<GetShareDataUseCase> getShareDataUseCaseProvider;

  public TitleDetailViewModel_Factory(
      Provider<GetContentInformationUseCase> getContentInformationUseCaseProvider,
      Provider<GetShareDataUseCase> getShareDataUseCaseProvider) {
    this.getContentInformationUseCaseProvider = getContentInformationUseCaseProvider;
    this.getShareDataUseCaseProvider = getShareDataUseCaseProvider;
  }

  @Override
  public TitleDetailViewModel get() {
    // The content information provider is resolved before the share data one, and if either
    // throws, no view model is built.
    return newInstance(getContentInformationUseCaseProvider.get(), getShareDataUseCaseProvider.get());
  }

  public static TitleDetailViewModel_Factory create(
      Provider<GetContentInformationUseCase> getContentInformationUseCaseProvider,
      Provider<GetShareDataUseCase> getShareDataUseCaseProvider) {
    return new TitleDetailViewModel_Factory(getContentInformationUseCaseProvider, getShareDataUseCaseProvider);
  }

  /**
   * The argument order matches the TitleDetailViewModel constructor. Because the two use cases
   * have different types, swapping them fails to compile.
   */
  public static TitleDetailViewModel newInstance(
      GetContentInformationUseCase getContentInformationUseCase,
      GetShareDataUseCase getShareDataUseCase) {
    return new TitleDetailViewModel(getContentInformationUseCase, getShareDataUseCase);
  }
}
