/*
 * Exposes KeyModule's true marker as a Factory<Boolean> by delegating to KeyModule.provide().
 * create() hands back one shared instance.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel;

import dagger.internal.Factory;

public final class TitleInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TitleInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TitleInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the single factory until create() first reads it, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final TitleInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TitleInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
