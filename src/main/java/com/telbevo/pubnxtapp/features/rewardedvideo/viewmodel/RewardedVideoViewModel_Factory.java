/*
 * Builds RewardedVideoViewModel objects for Dagger, pulling the repository dependency from a
 * Provider on every get call. Each view model therefore receives whatever instance that provider
 * yields, whether new or shared.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.viewmodel;

import com.telbevo.pubnxtapp.features.rewardedvideo.repository.RewardedVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedVideoViewModel_Factory implements Factory<RewardedVideoViewModel> {
  private final Provider<RewardedVideoRepository> repositoryProvider;

  public RewardedVideoViewModel_Factory(Provider<RewardedVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RewardedVideoViewModel get() {
    // Resolving the repository here rather than in the constructor defers its creation until a
    // view model is actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static RewardedVideoViewModel_Factory create(
      Provider<RewardedVideoRepository> repositoryProvider) {
    return new RewardedVideoViewModel_Factory(repositoryProvider);
  }

  public static RewardedVideoViewModel newInstance(RewardedVideoRepository repository) {
    return new RewardedVideoViewModel(repository);
  }
}
