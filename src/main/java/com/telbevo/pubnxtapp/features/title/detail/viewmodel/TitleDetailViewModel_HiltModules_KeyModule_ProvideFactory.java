/*
 * Returns KeyModule's true marker as a Factory<Boolean> by delegating to KeyModule.provide().
 * create() always returns the same instance.
 */
package com.telbevo.pubnxtapp.features.title.detail.viewmodel;

import dagger.internal.Factory;

public final class TitleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TitleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TitleDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the single instance the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final TitleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TitleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
