/*
 * Supplies CompletedPurchaseViewModel to Dagger by calling provideCompletedPurchaseViewModel on
 * the CompletedPurchaseViewModelModule given at construction. get() and the static method share
 * that path, so code holding only a module can get the same result without building a factory.
 * Nothing is cached, so each request reaches the module again.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletedPurchaseViewModelModule_ProvideCompletedPurchaseViewModelFactory implements Factory<CompletedPurchaseViewModel> {
  private final CompletedPurchaseViewModelModule module;

  public CompletedPurchaseViewModelModule_ProvideCompletedPurchaseViewModelFactory(
      CompletedPurchaseViewModelModule module) {
    this.module = module;
  }

  @Override
  public CompletedPurchaseViewModel get() {
    return provideCompletedPurchaseViewModel(module);
  }

  public static CompletedPurchaseViewModelModule_ProvideCompletedPurchaseViewModelFactory create(
      CompletedPurchaseViewModelModule module) {
    return new CompletedPurchaseViewModelModule_ProvideCompletedPurchaseViewModelFactory(module);
  }

  public static CompletedPurchaseViewModel provideCompletedPurchaseViewModel(
      CompletedPurchaseViewModelModule module) {
    // A null returned by the module method fails here with an exception rather than reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(module.provideCompletedPurchaseViewModel());
  }
}
