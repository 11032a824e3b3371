/*
 * Exposes NoticeSettingsViewModel_HiltModules.KeyModule.provide as a Factory of Boolean. get
 * autoboxes the primitive true that provide returns. Because the factory holds no state, create
 * always returns one shared instance.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel;

import dagger.internal.Factory;

public final class NoticeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoticeSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NoticeSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created on first use of create.
   */
  private static final class InstanceHolder {
    private static final NoticeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
