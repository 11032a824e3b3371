/*
 * Builds PurchaseCoinViewModel through its constructor for Dagger. Each get() first asks the held
 * provider for a UserInfoRepository and then hands it to newInstance. Whether that repository is
 * shared or new depends on how the provider is scoped, not on this class.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.viewmodel;

import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseCoinViewModel_Factory implements Factory<PurchaseCoinViewModel> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public PurchaseCoinViewModel_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public PurchaseCoinViewModel get() {
    // A new view model is built on every call, and no instance is kept between calls.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static PurchaseCoinViewModel_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new PurchaseCoinViewModel_Factory(userInfoRepositoryProvider);
  }

  public static PurchaseCoinViewModel newInstance(UserInfoRepository userInfoRepository) {
    return new PurchaseCoinViewModel(userInfoRepository);
  }
}
