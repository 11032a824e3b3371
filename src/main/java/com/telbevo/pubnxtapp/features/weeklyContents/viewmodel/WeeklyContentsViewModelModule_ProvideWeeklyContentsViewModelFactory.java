/*
 * Adapts WeeklyContentsViewModelModule to the Dagger Factory interface: get() forwards to the
 * static provider, which asks the module for a WeeklyContentsViewModel on each call, so each
 * lookup goes through the module.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeeklyContentsViewModelModule_ProvideWeeklyContentsViewModelFactory implements Factory<WeeklyContentsViewModel> {
  /**
   * Supplied once at construction and used on every get().
   */
  private final WeeklyContentsViewModelModule module;

  public WeeklyContentsViewModelModule_ProvideWeeklyContentsViewModelFactory(
      WeeklyContentsViewModelModule module) {
    this.module = module;
  }

  @Override
  public WeeklyContentsViewModel get() {
    return provideWeeklyContentsViewModel(module);
  }

  public static WeeklyContentsViewModelModule_ProvideWeeklyContentsViewModelFactory create(
      WeeklyContentsViewModelModule module) {
    return new WeeklyContentsViewModelModule_ProvideWeeklyContentsViewModelFactory(module);
  }

  public static WeeklyContentsViewModel provideWeeklyContentsViewModel(
      WeeklyContentsViewModelModule module) {
    // Throws if the module's method returns null, so a missing view model fails at lookup.
    return Preconditions.checkNotNullFromProvides(module.provideWeeklyContentsViewModel());
  }
}
