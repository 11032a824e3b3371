/*
 * Supplies GetStoryDetailFromLibraryUseCase instances backed by a TitleInformationRepository. The
 * constructor stores the provider, get() resolves it on each call and hands it to newInstance, and
 * create offers a static way to build the factory from the same provider.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.TitleInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoryDetailFromLibraryUseCase_Factory implements Factory<GetStoryDetailFromLibraryUseCase> {
  private final Provider<TitleInformationRepository> titleInformationRepositoryProvider;

  public GetStoryDetailFromLibraryUseCase_Factory(
      Provider<TitleInformationRepository> titleInformationRepositoryProvider) {
    this.titleInformationRepositoryProvider = titleInformationRepositoryProvider;
  }

  @Override
  public GetStoryDetailFromLibraryUseCase get() {
    return newInstance(titleInformationRepositoryProvider.get());
  }

  public static GetStoryDetailFromLibraryUseCase_Factory create(
      Provider<TitleInformationRepository> titleInformationRepositoryProvider) {
    return new GetStoryDetailFromLibraryUseCase_Factory(titleInformationRepositoryProvider);
  }

  /**
   * Use this when a repository is already available; it bypasses the provider entirely and just
   * calls the constructor.
   */
  public static GetStoryDetailFromLibraryUseCase newInstance(
      TitleInformationRepository titleInformationRepository) {
    return new GetStoryDetailFromLibraryUseCase(titleInformationRepository);
  }
}
