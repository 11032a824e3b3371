/*
 * Exposes KeyModule.provide as a Dagger Factory so the DuringChargeViewModel key entry can be
 * supplied; both get and provide always return true.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel;

import dagger.internal.Factory;

public final class DuringChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DuringChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DuringChargeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds the one shared instance: it is created on the first call to create, with class
   * initialisation making that thread-safe.
   */
  private static final class InstanceHolder {
    private static final DuringChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DuringChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
