/*
 * Wraps KeyModule's constant true entry for WeeklyContentsViewModel as a Dagger Factory of
 * Boolean, and get() boxes the result of the static provide().
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel;

import dagger.internal.Factory;

public final class WeeklyContentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeeklyContentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeeklyContentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This lazy holder keeps the one stateless factory that create() always returns.
   */
  private static final class InstanceHolder {
    private static final WeeklyContentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeeklyContentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
