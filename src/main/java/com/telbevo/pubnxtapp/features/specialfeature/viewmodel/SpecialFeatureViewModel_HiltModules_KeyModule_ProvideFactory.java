/*
 * Exposes KeyModule's true marker as a Factory<Boolean> by delegating to KeyModule.provide().
 * create() hands back one shared instance.
 */
package com.telbevo.pubnxtapp.features.specialfeature.viewmodel;

import dagger.internal.Factory;

public final class SpecialFeatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpecialFeatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialFeatureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the single factory until create() first reads it, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final SpecialFeatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialFeatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
