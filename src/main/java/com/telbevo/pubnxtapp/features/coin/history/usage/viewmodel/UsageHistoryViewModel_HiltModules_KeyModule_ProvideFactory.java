/*
 * Presents KeyModule.provide() as a Dagger Factory of Boolean that always returns true for the
 * UsageHistoryViewModel key.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel;

import dagger.internal.Factory;

public final class UsageHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsageHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsageHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so the single stateless factory is
   * built once, and JVM class initialization keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final UsageHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsageHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
