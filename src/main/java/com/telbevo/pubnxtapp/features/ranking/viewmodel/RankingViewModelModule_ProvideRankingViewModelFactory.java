/*
 * Turns the provideRankingViewModel method of RankingViewModelModule into a Dagger Factory. The
 * module stored at construction is passed to the static provideRankingViewModel on every get, and
 * nothing is cached.
 */
package com.telbevo.pubnxtapp.features.ranking.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankingViewModelModule_ProvideRankingViewModelFactory implements Factory<RankingViewModel> {
  /**
   * Fixed for the life of the factory.
   */
  private final RankingViewModelModule module;

  public RankingViewModelModule_ProvideRankingViewModelFactory(RankingViewModelModule module) {
    this.module = module;
  }

  @Override
  public RankingViewModel get() {
    return provideRankingViewModel(module);
  }

  public static RankingViewModelModule_ProvideRankingViewModelFactory create(
      RankingViewModelModule module) {
    return new RankingViewModelModule_ProvideRankingViewModelFactory(module);
  }

  public static RankingViewModel provideRankingViewModel(RankingViewModelModule instance) {
    // Throws rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRankingViewModel());
  }
}
