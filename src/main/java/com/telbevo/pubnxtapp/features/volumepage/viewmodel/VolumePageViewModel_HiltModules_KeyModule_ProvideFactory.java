/*
 * Wraps KeyModule's constant true entry for VolumePageViewModel as a Dagger Factory of Boolean,
 * and get() boxes the result of the static provide().
 */
package com.telbevo.pubnxtapp.features.volumepage.viewmodel;

import dagger.internal.Factory;

public final class VolumePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VolumePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VolumePageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This lazy holder keeps the one stateless factory that create() always returns.
   */
  private static final class InstanceHolder {
    private static final VolumePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VolumePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
