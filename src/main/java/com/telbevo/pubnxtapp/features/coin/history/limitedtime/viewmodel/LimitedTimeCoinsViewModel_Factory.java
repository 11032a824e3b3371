/*
 * Builds LimitedTimeCoinsViewModel for Dagger from a LimitedTimeCoinRepository provider held by
 * the factory. create() wraps a provider in a new factory. newInstance() builds the view model
 * directly when the caller already holds a repository.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel;

import com.telbevo.pubnxtapp.features.coin.history.limitedtime.repository.LimitedTimeCoinRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitedTimeCoinsViewModel_Factory implements Factory<LimitedTimeCoinsViewModel> {
  private final Provider<LimitedTimeCoinRepository> limitedTimeCoinRepositoryProvider;

  public LimitedTimeCoinsViewModel_Factory(
      Provider<LimitedTimeCoinRepository> limitedTimeCoinRepositoryProvider) {
    this.limitedTimeCoinRepositoryProvider = limitedTimeCoinRepositoryProvider;
  }

  @Override
  public LimitedTimeCoinsViewModel get() {
    // The repository is pulled at get() time, not when the factory is built, so the provider's own
    // scope decides whether view models share one repository.
    return newInstance(limitedTimeCoinRepositoryProvider.get());
  }

  public static LimitedTimeCoinsViewModel_Factory create(
      Provider<LimitedTimeCoinRepository> limitedTimeCoinRepositoryProvider) {
    return new LimitedTimeCoinsViewModel_Factory(limitedTimeCoinRepositoryProvider);
  }

  public static LimitedTimeCoinsViewModel newInstance(
      LimitedTimeCoinRepository limitedTimeCoinRepository) {
    return new LimitedTimeCoinsViewModel(limitedTimeCoinRepository);
  }
}
