/*
 * Wraps the marker from EpubReaderViewModel_HiltModules.KeyModule as a Dagger factory; get()
 * always yields true, and create() returns one shared factory.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import dagger.internal.Factory;

public final class EpubReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static EpubReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpubReaderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the single INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final EpubReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpubReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
