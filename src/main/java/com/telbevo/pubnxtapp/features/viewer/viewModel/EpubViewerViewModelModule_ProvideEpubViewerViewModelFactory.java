/*
 * Supplies an EpubViewerViewModel to Dagger by calling
 * EpubViewerViewModelModule.provideEpubViewerViewModel on the module it holds. A null result is
 * rejected.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubViewerViewModelModule_ProvideEpubViewerViewModelFactory implements Factory<EpubViewerViewModel> {
  /**
   * Set once in the constructor and reused on every get() call.
   */
  private final EpubViewerViewModelModule module;

  public EpubViewerViewModelModule_ProvideEpubViewerViewModelFactory(
      EpubViewerViewModelModule module) {
    this.module = module;
  }

  @Override
  public EpubViewerViewModel get() {
    return provideEpubViewerViewModel(module);
  }

  public static EpubViewerViewModelModule_ProvideEpubViewerViewModelFactory create(
      EpubViewerViewModelModule module) {
    return new EpubViewerViewModelModule_ProvideEpubViewerViewModelFactory(module);
  }

  public static EpubViewerViewModel provideEpubViewerViewModel(
      EpubViewerViewModelModule module) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideEpubViewerViewModel());
  }
}
