/*
 * Exposes KeyModule.provide, which always returns true, as a Factory<Boolean>. create hands out
 * one shared instance.
 */
package com.telbevo.pubnxtapp.features.library.story.viewmodel;

import dagger.internal.Factory;

public final class MyStoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyStoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyStoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE only when create first touches it, and the JVM runs that class
   * initialisation once.
   */
  private static final class InstanceHolder {
    private static final MyStoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
