/*
 * Turns KeyModule.provide() into a Dagger Factory of Boolean that always returns true for the
 * PurchaseCoinsViewModel key.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel;

import dagger.internal.Factory;

public final class PurchaseCoinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseCoinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseCoinsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, and JVM class initialization builds the
   * single stateless factory exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PurchaseCoinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseCoinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
