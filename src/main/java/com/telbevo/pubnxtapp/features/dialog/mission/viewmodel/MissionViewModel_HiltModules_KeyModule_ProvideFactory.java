/*
 * Exposes KeyModule.provide as a Dagger Factory so the MissionViewModel key entry can be supplied;
 * get and provide always yield true.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.viewmodel;

import dagger.internal.Factory;

public final class MissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the one shared instance until create is first called, and class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final MissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
