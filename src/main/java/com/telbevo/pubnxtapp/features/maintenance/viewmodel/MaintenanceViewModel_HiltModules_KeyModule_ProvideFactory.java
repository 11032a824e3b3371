/*
 * Supplies the Boolean key-map entry for MaintenanceViewModel by forwarding to
 * KeyModule.provide(), which always returns true.
 */
package com.telbevo.pubnxtapp.features.maintenance.viewmodel;

import dagger.internal.Factory;

public final class MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaintenanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first call to create(), so its one stateless instance is made
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaintenanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
