/*
 * Supplies ReadingHistoryViewModel to Dagger by calling provideReadingHistoryViewModel on the
 * ReadingHistoryViewModelModule held since construction. Each get() repeats that call, and
 * Preconditions.checkNotNullFromProvides throws instead of letting a null result from the module
 * reach the injection site.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingHistoryViewModelModule_ProvideReadingHistoryViewModelFactory implements Factory<ReadingHistoryViewModel> {
  private final ReadingHistoryViewModelModule module;

  public ReadingHistoryViewModelModule_ProvideReadingHistoryViewModelFactory(
      ReadingHistoryViewModelModule module) {
    this.module = module;
  }

  @Override
  public ReadingHistoryViewModel get() {
    return provideReadingHistoryViewModel(module);
  }

  public static ReadingHistoryViewModelModule_ProvideReadingHistoryViewModelFactory create(
      ReadingHistoryViewModelModule module) {
    return new ReadingHistoryViewModelModule_ProvideReadingHistoryViewModelFactory(module);
  }

  /**
   * The static form gives callers that hold a module instance the same null-checked result without
   * building a factory.
   */
  public static ReadingHistoryViewModel provideReadingHistoryViewModel(
      ReadingHistoryViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadingHistoryViewModel());
  }
}
