/*
 * Wraps LimitedTimeCoinsViewModelModule's provider method in Dagger's Factory interface. Every
 * get() call asks the held module again, so whether callers share one view model depends on what
 * that module returns. The static helper lets other code call the module directly with the same
 * null check.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitedTimeCoinsViewModelModule_ProvideLimitedTimeCoinsViewModelFactory implements Factory<LimitedTimeCoinsViewModel> {
  private final LimitedTimeCoinsViewModelModule module;

  public LimitedTimeCoinsViewModelModule_ProvideLimitedTimeCoinsViewModelFactory(
      LimitedTimeCoinsViewModelModule module) {
    this.module = module;
  }

  @Override
  public LimitedTimeCoinsViewModel get() {
    return provideLimitedTimeCoinsViewModel(module);
  }

  public static LimitedTimeCoinsViewModelModule_ProvideLimitedTimeCoinsViewModelFactory create(
      LimitedTimeCoinsViewModelModule module) {
    return new LimitedTimeCoinsViewModelModule_ProvideLimitedTimeCoinsViewModelFactory(module);
  }

  public static LimitedTimeCoinsViewModel provideLimitedTimeCoinsViewModel(
      LimitedTimeCoinsViewModelModule instance) {
    // Preconditions.checkNotNullFromProvides throws if the module returns null, so no caller ever
    // receives a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedTimeCoinsViewModel());
  }
}
