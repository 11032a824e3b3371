/*
 * Builds PurchaseContentViewModel instances for Dagger from a PurchaseRepository provider. create
 * keeps the provider; each get requests a repository from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel;

import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseContentViewModel_Factory implements Factory<PurchaseContentViewModel> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public PurchaseContentViewModel_Factory(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public PurchaseContentViewModel get() {
    return newInstance(purchaseRepositoryProvider.get());
  }

  public static PurchaseContentViewModel_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseContentViewModel_Factory(purchaseRepositoryProvider);
  }

  /**
   * Static so callers holding a repository already can construct the view model without a
   * provider; it shares the repository type used by the during-charge view model.
   */
  public static PurchaseContentViewModel newInstance(PurchaseRepository purchaseRepository) {
    return new PurchaseContentViewModel(purchaseRepository);
  }
}
