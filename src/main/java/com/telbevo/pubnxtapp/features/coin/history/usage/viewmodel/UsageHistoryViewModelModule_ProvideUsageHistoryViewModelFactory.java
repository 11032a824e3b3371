/*
 * Exposes UsageHistoryViewModelModule's provider method through Dagger's Factory interface. get()
 * consults the stored module every time, so reuse depends on that module. The static helper
 * applies the same logic for callers holding only a module.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsageHistoryViewModelModule_ProvideUsageHistoryViewModelFactory implements Factory<UsageHistoryViewModel> {
  private final UsageHistoryViewModelModule module;

  public UsageHistoryViewModelModule_ProvideUsageHistoryViewModelFactory(
      UsageHistoryViewModelModule module) {
    this.module = module;
  }

  @Override
  public UsageHistoryViewModel get() {
    return provideUsageHistoryViewModel(module);
  }

  public static UsageHistoryViewModelModule_ProvideUsageHistoryViewModelFactory create(
      UsageHistoryViewModelModule module) {
    return new UsageHistoryViewModelModule_ProvideUsageHistoryViewModelFactory(module);
  }

  public static UsageHistoryViewModel provideUsageHistoryViewModel(
      UsageHistoryViewModelModule instance) {
    // checkNotNullFromProvides throws if the module yields null, so a null UsageHistoryViewModel
    // is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUsageHistoryViewModel());
  }
}
