/*
 * Exposes KeyModule.provide as a Dagger Factory so the PurchaseContentViewModel key entry can be
 * supplied; get and provide both always return true.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel;

import dagger.internal.Factory;

public final class PurchaseContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared instance, created lazily on the first create call, with class
   * initialisation guaranteeing it is built once.
   */
  private static final class InstanceHolder {
    private static final PurchaseContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
