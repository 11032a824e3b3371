/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, and create always returns one shared
 * factory instance.
 */
package com.telbevo.pubnxtapp.features.library.favorite.viewmodel;

import dagger.internal.Factory;

public final class FavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first reads it, and the
   * JVM's class initialization rules make that first build thread-safe.
   */
  private static final class InstanceHolder {
    private static final FavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
