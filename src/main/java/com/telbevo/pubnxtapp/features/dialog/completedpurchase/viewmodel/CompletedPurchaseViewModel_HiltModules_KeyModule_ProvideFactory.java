/*
 * Dagger factory for the KeyModule flag of CompletedPurchaseViewModel. get() and provide() both
 * forward to KeyModule.provide(), so the result is always true.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel;

import dagger.internal.Factory;

public final class CompletedPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompletedPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompletedPurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeps one stateless instance, created on the first create() call and returned to every caller
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final CompletedPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompletedPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
