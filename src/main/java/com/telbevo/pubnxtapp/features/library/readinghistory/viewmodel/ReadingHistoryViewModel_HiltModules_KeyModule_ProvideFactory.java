/*
 * Wraps KeyModule's constant true in a Factory<Boolean>; create always returns the same stateless
 * instance.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel;

import dagger.internal.Factory;

public final class ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() so that it satisfies Factory<Boolean>.
    return provide();
  }

  public static ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadingHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create call through holder-class initialization.
     */
    private static final ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
