/*
 * Dagger factory for the KeyModule flag of PurchaseCoinViewModel. Both get() and provide() forward
 * to KeyModule.provide(), which always yields true.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.viewmodel;

import dagger.internal.Factory;

public final class PurchaseCoinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseCoinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseCoinViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single stateless instance, which is built when create() first runs and is then
   * shared by all callers.
   */
  private static final class InstanceHolder {
    private static final PurchaseCoinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseCoinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
