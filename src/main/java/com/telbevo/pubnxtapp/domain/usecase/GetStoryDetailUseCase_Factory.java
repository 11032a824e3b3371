/*
 * Dagger factory for GetStoryDetailUseCase: it keeps a TitleInformationRepository provider, and
 * whenever get() is called it resolves that provider and passes the repository to newInstance to
 * build a new use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.TitleInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoryDetailUseCase_Factory implements Factory<GetStoryDetailUseCase> {
  private final Provider<TitleInformationRepository> titleInformationRepositoryProvider;

  public GetStoryDetailUseCase_Factory(
      Provider<TitleInformationRepository> titleInformationRepositoryProvider) {
    this.titleInformationRepositoryProvider = titleInformationRepositoryProvider;
  }

  @Override
  public GetStoryDetailUseCase get() {
    // The provider is asked again on each call, so whether the repository instance is reused
    // depends on how it is bound, not on this class.
    return newInstance(titleInformationRepositoryProvider.get());
  }

  public static GetStoryDetailUseCase_Factory create(
      Provider<TitleInformationRepository> titleInformationRepositoryProvider) {
    return new GetStoryDetailUseCase_Factory(titleInformationRepositoryProvider);
  }

  public static GetStoryDetailUseCase newInstance(
      TitleInformationRepository titleInformationRepository) {
    return new GetStoryDetailUseCase(titleInformationRepository);
  }
}
