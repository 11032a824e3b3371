/*
 * Adapts VolumePageViewModelModule to the Dagger Factory interface: get() forwards to the static
 * provider, which asks the module for a VolumePageViewModel on each call.
 */
package com.telbevo.pubnxtapp.features.volumepage.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumePageViewModelModule_ProvideVolumePageViewModelFactory implements Factory<VolumePageViewModel> {
  private final VolumePageViewModelModule module;

  public VolumePageViewModelModule_ProvideVolumePageViewModelFactory(
      VolumePageViewModelModule module) {
    this.module = module;
  }

  @Override
  public VolumePageViewModel get() {
    return provideVolumePageViewModel(module);
  }

  public static VolumePageViewModelModule_ProvideVolumePageViewModelFactory create(
      VolumePageViewModelModule module) {
    return new VolumePageViewModelModule_ProvideVolumePageViewModelFactory(module);
  }

  public static VolumePageViewModel provideVolumePageViewModel(VolumePageViewModelModule module) {
    // Throws if the module's method returns null, so a missing view model fails here at lookup
    // instead of later at use.
    return Preconditions.checkNotNullFromProvides(module.provideVolumePageViewModel());
  }
}
