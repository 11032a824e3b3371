/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that always yields true for the
 * LimitedTimeCoinsViewModel key.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel;

import dagger.internal.Factory;

public final class LimitedTimeCoinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LimitedTimeCoinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LimitedTimeCoinsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first create() call, and JVM class initialization
   * guarantees that the single stateless instance is built exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final LimitedTimeCoinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LimitedTimeCoinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
