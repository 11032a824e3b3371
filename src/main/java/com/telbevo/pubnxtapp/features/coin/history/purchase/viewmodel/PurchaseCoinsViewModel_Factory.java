/*
 * Produces PurchaseCoinsViewModel for Dagger from a held PurchasedCoinsRepository provider.
 * create() wraps a provider in a new factory. newInstance() constructs the view model directly
 * when a repository is already at hand.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel;

import com.telbevo.pubnxtapp.features.coin.history.purchase.repository.PurchasedCoinsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseCoinsViewModel_Factory implements Factory<PurchaseCoinsViewModel> {
  private final Provider<PurchasedCoinsRepository> purchasedCoinsRepositoryProvider;

  public PurchaseCoinsViewModel_Factory(
      Provider<PurchasedCoinsRepository> purchasedCoinsRepositoryProvider) {
    this.purchasedCoinsRepositoryProvider = purchasedCoinsRepositoryProvider;
  }

  @Override
  public PurchaseCoinsViewModel get() {
    // The repository is taken from the provider on each get() call rather than cached, so the
    // provider's scope decides sharing.
    return newInstance(purchasedCoinsRepositoryProvider.get());
  }

  public static PurchaseCoinsViewModel_Factory create(
      Provider<PurchasedCoinsRepository> purchasedCoinsRepositoryProvider) {
    return new PurchaseCoinsViewModel_Factory(purchasedCoinsRepositoryProvider);
  }

  public static PurchaseCoinsViewModel newInstance(
      PurchasedCoinsRepository purchasedCoinsRepository) {
    return new PurchaseCoinsViewModel(purchasedCoinsRepository);
  }
}
