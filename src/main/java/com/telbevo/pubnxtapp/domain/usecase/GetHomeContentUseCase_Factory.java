/*
 * Builds GetHomeContentUseCase from a HomeContentRepository supplied by the stored provider. get()
 * resolves the provider and delegates to newInstance, so both entry points end in the same
 * constructor call.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.HomeContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeContentUseCase_Factory implements Factory<GetHomeContentUseCase> {
  private final Provider<HomeContentRepository> homeContentRepositoryProvider;

  public GetHomeContentUseCase_Factory(
      Provider<HomeContentRepository> homeContentRepositoryProvider) {
    // The provider is kept without being called, so repository creation waits until get() and
    // never happens for a factory that is never asked.
    this.homeContentRepositoryProvider = homeContentRepositoryProvider;
  }

  @Override
  public GetHomeContentUseCase get() {
    return newInstance(homeContentRepositoryProvider.get());
  }

  public static GetHomeContentUseCase_Factory create(
      Provider<HomeContentRepository> homeContentRepositoryProvider) {
    return new GetHomeContentUseCase_Factory(homeContentRepositoryProvider);
  }

  public static GetHomeContentUseCase newInstance(HomeContentRepository homeContentRepository) {
    return new GetHomeContentUseCase(homeContentRepository);
  }
}
