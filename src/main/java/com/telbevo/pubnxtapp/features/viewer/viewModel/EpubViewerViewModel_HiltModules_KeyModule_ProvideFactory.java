/*
 * Wraps the marker from EpubViewerViewModel_HiltModules.KeyModule as a Dagger factory; get()
 * always yields true, and create() returns one shared factory.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import dagger.internal.Factory;

public final class EpubViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static EpubViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpubViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the single INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final EpubViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpubViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
