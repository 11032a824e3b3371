/*
 * Supplies an EpubReaderViewModel to Dagger by calling
 * EpubReaderViewModelModule.provideEpubViewerViewModel, whose result is typed EpubReaderViewModel.
 * A null from the module is rejected.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpubReaderViewModelModule_ProvideEpubViewerViewModelFactory implements Factory<EpubReaderViewModel> {
  /**
   * The same module instance, fixed at construction, serves every get() call.
   */
  private final EpubReaderViewModelModule module;

  public EpubReaderViewModelModule_ProvideEpubViewerViewModelFactory(
      EpubReaderViewModelModule module) {
    this.module = module;
  }

  @Override
  public EpubReaderViewModel get() {
    return provideEpubViewerViewModel(module);
  }

  public static EpubReaderViewModelModule_ProvideEpubViewerViewModelFactory create(
      EpubReaderViewModelModule module) {
    return new EpubReaderViewModelModule_ProvideEpubViewerViewModelFactory(module);
  }

  public static EpubReaderViewModel provideEpubViewerViewModel(EpubReaderViewModelModule module) {
    // Throws instead of returning null when the module yields no view model.
    return Preconditions.checkNotNullFromProvides(module.provideEpubViewerViewModel());
  }
}
