/*
 * Exposes KeyModule.provide as a Dagger Factory so the FunUserWatcherViewModel key entry can be
 * supplied; get and provide always return true.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel;

import dagger.internal.Factory;

public final class FunUserWatcherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FunUserWatcherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FunUserWatcherViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared instance, created lazily when create is first called, with class
   * initialisation ensuring it is built only once.
   */
  private static final class InstanceHolder {
    private static final FunUserWatcherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FunUserWatcherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
