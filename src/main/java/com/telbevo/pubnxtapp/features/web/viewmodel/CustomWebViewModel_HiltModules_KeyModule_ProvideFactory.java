/*
 * Wraps KeyModule's constant true entry for CustomWebViewModel as a Dagger Factory of Boolean, and
 * get() boxes the static result.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel;

import dagger.internal.Factory;

public final class CustomWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This lazy holder keeps the one stateless factory that create() always returns.
   */
  private static final class InstanceHolder {
    private static final CustomWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
