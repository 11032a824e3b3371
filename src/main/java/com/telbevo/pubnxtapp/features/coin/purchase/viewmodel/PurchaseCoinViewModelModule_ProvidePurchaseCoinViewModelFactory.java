/*
 * Supplies PurchaseCoinViewModel to Dagger by delegating to PurchaseCoinViewModelModule. The
 * factory holds one module, and every get() passes it to the static providePurchaseCoinViewModel,
 * so each request calls the module method again and nothing is cached here.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseCoinViewModelModule_ProvidePurchaseCoinViewModelFactory implements Factory<PurchaseCoinViewModel> {
  private final PurchaseCoinViewModelModule module;

  public PurchaseCoinViewModelModule_ProvidePurchaseCoinViewModelFactory(
      PurchaseCoinViewModelModule module) {
    this.module = module;
  }

  @Override
  public PurchaseCoinViewModel get() {
    return providePurchaseCoinViewModel(module);
  }

  public static PurchaseCoinViewModelModule_ProvidePurchaseCoinViewModelFactory create(
      PurchaseCoinViewModelModule module) {
    return new PurchaseCoinViewModelModule_ProvidePurchaseCoinViewModelFactory(module);
  }

  public static PurchaseCoinViewModel providePurchaseCoinViewModel(
      PurchaseCoinViewModelModule module) {
    // If the module method returns null, Dagger throws an exception here rather than passing null
    // on to the caller.
    return Preconditions.checkNotNullFromProvides(module.providePurchaseCoinViewModel());
  }
}
