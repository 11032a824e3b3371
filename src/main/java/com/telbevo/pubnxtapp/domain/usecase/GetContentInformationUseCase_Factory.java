/*
 * Provides GetContentInformationUseCase, which depends on a TitleDetailRepository, and
 * TitleDetailRepository_Factory builds that repository with no arguments. Here the repository
 * comes from the stored provider, which get() resolves and hands to newInstance.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.TitleDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContentInformationUseCase_Factory implements Factory<GetContentInformationUseCase> {
  private final Provider<TitleDetailRepository> titleDetailRepositoryProvider;

  public GetContentInformationUseCase_Factory(
      Provider<TitleDetailRepository> titleDetailRepositoryProvider) {
    this.titleDetailRepositoryProvider = titleDetailRepositoryProvider;
  }

  @Override
  public GetContentInformationUseCase get() {
    return newInstance(titleDetailRepositoryProvider.get());
  }

  public static GetContentInformationUseCase_Factory create(
      Provider<TitleDetailRepository> titleDetailRepositoryProvider) {
    return new GetContentInformationUseCase_Factory(titleDetailRepositoryProvider);
  }

  public static GetContentInformationUseCase newInstance(
      TitleDetailRepository titleDetailRepository) {
    // Each call builds a new use case around whatever repository the caller supplies.
    return new GetContentInformationUseCase(titleDetailRepository);
  }
}
