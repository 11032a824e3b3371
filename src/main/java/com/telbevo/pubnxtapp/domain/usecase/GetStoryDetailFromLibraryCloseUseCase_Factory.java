/*
 * Creates GetStoryDetailFromLibraryCloseUseCase objects that need a TitleInformationRepository.
 * The factory keeps just the provider; each get() resolves it and passes the result to
 * newInstance, which constructs the use case. The repository is therefore obtained when a use case
 * is created, not when the factory is made.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.TitleInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoryDetailFromLibraryCloseUseCase_Factory implements Factory<GetStoryDetailFromLibraryCloseUseCase> {
  private final Provider<TitleInformationRepository> titleInformationRepositoryProvider;

  public GetStoryDetailFromLibraryCloseUseCase_Factory(
      Provider<TitleInformationRepository> titleInformationRepositoryProvider) {
    this.titleInformationRepositoryProvider = titleInformationRepositoryProvider;
  }

  @Override
  public GetStoryDetailFromLibraryCloseUseCase get() {
    // A new use case is returned on every call.
    return newInstance(titleInformationRepositoryProvider.get());
  }

  public static GetStoryDetailFromLibraryCloseUseCase_Factory create(
      Provider<TitleInformationRepository> titleInformationRepositoryProvider) {
    return new GetStoryDetailFromLibraryCloseUseCase_Factory(titleInformationRepositoryProvider);
  }

  public static GetStoryDetailFromLibraryCloseUseCase newInstance(
      TitleInformationRepository titleInformationRepository) {
    return new GetStoryDetailFromLibraryCloseUseCase(titleInformationRepository);
  }
}
