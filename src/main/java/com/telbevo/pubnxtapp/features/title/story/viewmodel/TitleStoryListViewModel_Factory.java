/*
 * Builds TitleStoryListViewModel for Dagger from a TitleStoryListRepository and a FreePassUseCase.
 * create() stores one provider for each; every get() pulls a value from both providers and hands
 * them to newInstance, which calls the view model constructor. Callers already holding both
 * objects can call newInstance directly.
 */
package com.telbevo.pubnxtapp.features.title.story.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase;
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleStoryListViewModel_Factory implements Factory<TitleStoryListViewModel> {
  private final Provider<TitleStoryListRepository> repositoryProvider;

  private final Provider<FreePassUseCase> freePassUseCaseProvider;

  public TitleStoryListViewModel_Factory(Provider<TitleStoryListRepository> repositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.freePassUseCaseProvider = freePassUseCaseProvider;
  }

  @Override
  public TitleStoryListViewModel get() {
    // Both providers are asked again on every call, so whether dependencies are shared or new
    // depends on the providers, not on this factory.
    return newInstance(repositoryProvider.get(), freePassUseCaseProvider.get());
  }

  public static TitleStoryListViewModel_Factory create(
      Provider<TitleStoryListRepository> repositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider) {
    return new TitleStoryListViewModel_Factory(repositoryProvider, freePassUseCaseProvider);
  }

  public static TitleStoryListViewModel newInstance(TitleStoryListRepository repository,
      FreePassUseCase freePassUseCase) {
    return new TitleStoryListViewModel(repository, freePassUseCase);
  }
}
