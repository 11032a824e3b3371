/*
 * Exposes KeyModule's constant true marker as a Dagger Factory of Boolean. get boxes the value
 * returned by provide. create always returns the same lazily created instance, since the factory
 * has no state.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel;

import dagger.internal.Factory;

public final class RewardedVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardedVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardedVideoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RewardedVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardedVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
