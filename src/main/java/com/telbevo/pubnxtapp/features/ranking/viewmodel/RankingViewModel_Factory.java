/*
 * Builds RankingViewModel from a RankingRepository that is obtained from its Provider only when
 * get runs. create and the constructor just store that provider. newInstance takes a ready
 * repository and calls the constructor directly.
 */
package com.telbevo.pubnxtapp.features.ranking.viewmodel;

import com.telbevo.pubnxtapp.features.ranking.repository.RankingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  /**
   * Read on every get call, so each new view model gets whatever repository this provider returns
   * then.
   */
  private final Provider<RankingRepository> rankingRepositoryProvider;

  public RankingViewModel_Factory(Provider<RankingRepository> rankingRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  @Override
  public RankingViewModel get() {
    // Fetching the repository here, not in the constructor, defers building it until a view model
    // is actually requested.
    return newInstance(rankingRepositoryProvider.get());
  }

  public static RankingViewModel_Factory create(
      Provider<RankingRepository> rankingRepositoryProvider) {
    return new RankingViewModel_Factory(rankingRepositoryProvider);
  }

  public static RankingViewModel newInstance(RankingRepository rankingRepository) {
    return new RankingViewModel(rankingRepository);
  }
}
