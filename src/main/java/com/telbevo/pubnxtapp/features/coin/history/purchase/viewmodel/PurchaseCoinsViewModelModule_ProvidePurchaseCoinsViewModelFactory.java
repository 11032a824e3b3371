/*
 * Adapts PurchaseCoinsViewModelModule's provider method to Dagger's Factory interface. Each get()
 * call asks the stored module again; whether instances are shared depends on that module. The
 * static helper runs the same call for code that holds a module but no factory.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseCoinsViewModelModule_ProvidePurchaseCoinsViewModelFactory implements Factory<PurchaseCoinsViewModel> {
  private final PurchaseCoinsViewModelModule module;

  public PurchaseCoinsViewModelModule_ProvidePurchaseCoinsViewModelFactory(
      PurchaseCoinsViewModelModule module) {
    this.module = module;
  }

  @Override
  public PurchaseCoinsViewModel get() {
    return providePurchaseCoinsViewModel(module);
  }

  public static PurchaseCoinsViewModelModule_ProvidePurchaseCoinsViewModelFactory create(
      PurchaseCoinsViewModelModule module) {
    return new PurchaseCoinsViewModelModule_ProvidePurchaseCoinsViewModelFactory(module);
  }

  public static PurchaseCoinsViewModel providePurchaseCoinsViewModel(
      PurchaseCoinsViewModelModule instance) {
    // checkNotNullFromProvides throws when the module's method returns null, so a null
    // PurchaseCoinsViewModel never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseCoinsViewModel());
  }
}
