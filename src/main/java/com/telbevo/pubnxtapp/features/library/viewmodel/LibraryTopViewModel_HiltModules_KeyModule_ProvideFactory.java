/*
 * Provides the constant true from KeyModule.provide as a Factory<Boolean>. Only one instance of
 * this stateless factory is ever handed out by create.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel;

import dagger.internal.Factory;

public final class LibraryTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryTopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on the first create call, and the JVM initialises this holder class
   * only once.
   */
  private static final class InstanceHolder {
    private static final LibraryTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
