/*
 * Builds DuringChargeViewModel instances for Dagger from a PurchaseRepository provider. create
 * stores the provider once; each get asks it for a repository and hands that to newInstance, which
 * runs the constructor.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel;

import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuringChargeViewModel_Factory implements Factory<DuringChargeViewModel> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public DuringChargeViewModel_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public DuringChargeViewModel get() {
    return newInstance(purchaseRepositoryProvider.get());
  }

  public static DuringChargeViewModel_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new DuringChargeViewModel_Factory(purchaseRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model directly from an existing repository, with no
   * provider involved.
   */
  public static DuringChargeViewModel newInstance(PurchaseRepository purchaseRepository) {
    return new DuringChargeViewModel(purchaseRepository);
  }
}
