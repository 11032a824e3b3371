/*
 * Adapts KeyModule.provide, which returns true, to the Factory<Boolean> interface. create always
 * returns the same stateless instance.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel;

import dagger.internal.Factory;

public final class MyVolumeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyVolumeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyVolumeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created only when create first loads this holder, and the JVM guarantees that
   * class initialisation happens once.
   */
  private static final class InstanceHolder {
    private static final MyVolumeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVolumeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
