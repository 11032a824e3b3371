/*
 * Builds GetShareDataUseCase instances on demand: get() obtains a ShareDataRepository from the
 * stored provider and passes it straight to newInstance, which calls the use case constructor.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.ShareDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShareDataUseCase_Factory implements Factory<GetShareDataUseCase> {
  private final Provider<ShareDataRepository> shareDataRepositoryProvider;

  public GetShareDataUseCase_Factory(Provider<ShareDataRepository> shareDataRepositoryProvider) {
    this.shareDataRepositoryProvider = shareDataRepositoryProvider;
  }

  @Override
  public GetShareDataUseCase get() {
    // Nothing is cached here, so two get() calls give two distinct use case objects.
    return newInstance(shareDataRepositoryProvider.get());
  }

  public static GetShareDataUseCase_Factory create(
      Provider<ShareDataRepository> shareDataRepositoryProvider) {
    return new GetShareDataUseCase_Factory(shareDataRepositoryProvider);
  }

  public static GetShareDataUseCase newInstance(ShareDataRepository shareDataRepository) {
    return new GetShareDataUseCase(shareDataRepository);
  }
}
