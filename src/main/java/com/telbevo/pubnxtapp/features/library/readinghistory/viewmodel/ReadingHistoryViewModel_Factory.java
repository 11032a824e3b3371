/*
 * Creates a new ReadingHistoryViewModel on every get() by resolving a ReadingHistoryRepository, a
 * FavoriteRepository and a FreePassUseCase from their providers at call time. The three providers
 * are fixed when the factory is built through create or the constructor; newInstance skips them
 * and takes already-resolved values in the constructor's order.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel;

import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase;
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository;
import com.telbevo.pubnxtapp.features.library.readinghistory.repository.ReadingHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingHistoryViewModel_Factory implements Factory<ReadingHistoryViewModel> {
  private final Provider<ReadingHistoryRepository> readingHistoryRepositoryProvider;

  /**
   * FavoriteViewModel's factory also takes a FavoriteRepository provider; whether both view models
   * receive one instance depends on the provider's binding, not on this class.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<FreePassUseCase> freePassUseCaseProvider;

  public ReadingHistoryViewModel_Factory(
      Provider<ReadingHistoryRepository> readingHistoryRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider) {
    this.readingHistoryRepositoryProvider = readingHistoryRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.freePassUseCaseProvider = freePassUseCaseProvider;
  }

  @Override
  public ReadingHistoryViewModel get() {
    // No result is cached, so two get() calls give two distinct view models.
    return newInstance(readingHistoryRepositoryProvider.get(), favoriteRepositoryProvider.get(), freePassUseCaseProvider.get());
  }

  public static ReadingHistoryViewModel_Factory create(
      Provider<ReadingHistoryRepository> readingHistoryRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<FreePassUseCase> freePassUseCaseProvider) {
    return new ReadingHistoryViewModel_Factory(readingHistoryRepositoryProvider, favoriteRepositoryProvider, freePassUseCaseProvider);
  }

  public static ReadingHistoryViewModel newInstance(
      ReadingHistoryRepository readingHistoryRepository, FavoriteRepository favoriteRepository,
      FreePassUseCase freePassUseCase) {
    return new ReadingHistoryViewModel(readingHistoryRepository, favoriteRepository, freePassUseCase);
  }
}
