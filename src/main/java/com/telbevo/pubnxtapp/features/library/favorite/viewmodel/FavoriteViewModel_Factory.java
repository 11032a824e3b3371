/*
 * Creates a new FavoriteViewModel on each get() from a FavoriteRepository and a FreePassUseCase,
 * each taken from its provider at call time. create wraps providers into a factory, while
 * newInstance builds directly from resolved values in the constructor's argument order.
 */
package com.telbevo.pubnxtapp.features.library.favorite.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase;
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  /**
   * Kept as a provider so resolution happens on each get(), not at factory construction.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<FreePassUseCase> freePassUseCaseProvider;

  public FavoriteViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.freePassUseCaseProvider = freePassUseCaseProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // The repository is resolved before the use case, matching the constructor's parameter order.
    return newInstance(favoriteRepositoryProvider.get(), freePassUseCaseProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider) {
    return new FavoriteViewModel_Factory(favoriteRepositoryProvider, freePassUseCaseProvider);
  }

  public static FavoriteViewModel newInstance(FavoriteRepository favoriteRepository,
      FreePassUseCase freePassUseCase) {
    return new FavoriteViewModel(favoriteRepository, freePassUseCase);
  }
}
