/*
 * Supplies a DetailViewModel to Dagger by asking DetailViewModelModule.provideDetailViewModel for
 * it each time, and refuses to hand on a null result.
 */
package com.telbevo.pubnxtapp.features.tos.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailViewModelModule_ProvideDetailViewModelFactory implements Factory<DetailViewModel> {
  /**
   * One module instance, fixed at construction, answers every get() call.
   */
  private final DetailViewModelModule module;

  public DetailViewModelModule_ProvideDetailViewModelFactory(DetailViewModelModule module) {
    this.module = module;
  }

  @Override
  public DetailViewModel get() {
    return provideDetailViewModel(module);
  }

  public static DetailViewModelModule_ProvideDetailViewModelFactory create(
      DetailViewModelModule module) {
    return new DetailViewModelModule_ProvideDetailViewModelFactory(module);
  }

  public static DetailViewModel provideDetailViewModel(DetailViewModelModule module) {
    // checkNotNullFromProvides throws if the module returns null, so callers never get a null view
    // model.
    return Preconditions.checkNotNullFromProvides(module.provideDetailViewModel());
  }
}
