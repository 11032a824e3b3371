/*
 * Creates UsageHistoryViewModel for Dagger from two held providers, one for UsageHistoryRepository
 * and one for UserInfoRepository. create() pairs the providers in a new factory. newInstance()
 * builds the view model straight from repositories the caller already has.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel;

import com.telbevo.pubnxtapp.features.coin.history.usage.repository.UsageHistoryRepository;
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageHistoryViewModel_Factory implements Factory<UsageHistoryViewModel> {
  private final Provider<UsageHistoryRepository> usageHistoryRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public UsageHistoryViewModel_Factory(
      Provider<UsageHistoryRepository> usageHistoryRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.usageHistoryRepositoryProvider = usageHistoryRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public UsageHistoryViewModel get() {
    // Both repositories are fetched on every get() call, usage history first and then user info,
    // so each provider's scope decides whether view models share repository instances. Swapping
    // the arguments would not compile, because newInstance takes the two repository types in a
    // fixed order.
    return newInstance(usageHistoryRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }

  public static UsageHistoryViewModel_Factory create(
      Provider<UsageHistoryRepository> usageHistoryRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new UsageHistoryViewModel_Factory(usageHistoryRepositoryProvider, userInfoRepositoryProvider);
  }

  public static UsageHistoryViewModel newInstance(
      UsageHistoryRepository usageHistoryRepository, UserInfoRepository userInfoRepository) {
    return new UsageHistoryViewModel(usageHistoryRepository, userInfoRepository);
  }
}
