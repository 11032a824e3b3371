/*
 * Adapts SettingViewModel_HiltModules.KeyModule.provide into a Factory of Boolean. get returns the
 * boxed true, and create always returns the same stateless instance.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel;

import dagger.internal.Factory;

public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
